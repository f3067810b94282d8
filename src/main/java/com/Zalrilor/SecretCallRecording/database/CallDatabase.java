package com.Zalrilor.SecretCallRecording.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.content.LocalBroadcastManager;

import com.Zalrilor.SecretCallRecording.CallRecorderApplication;
import com.Zalrilor.SecretCallRecording.MainActivity;
import com.Zalrilor.SecretCallRecording.model.CallGroup;
import com.Zalrilor.SecretCallRecording.model.CallRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class CallDatabase extends SQLiteOpenHelper {
  private static CallDatabase instance = null;
  
  String createTableV1;
  
  String createTableV2;
  
  Context context;
  
  String orderClause;
  
  private ArrayList allCalls;
  
  private ArrayList excludedNumbers;
  
  private ArrayList importantCalls;
  
  private ArrayList incomingCalls;
  
  private ArrayList outgoingCalls;
  
  public CallDatabase(Context context) {
    super(context, "call_recorder", null, 2);
    this.orderClause = "ORDER BY id DESC, created_at DESC";
    this.createTableV1 = "CREATE TABLE call_table(id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL,name TEXT,phone TEXT,importent INTEGER ,created_at TEXT,link TEXT,phonestate INTEGER ,exclude INTEGER ,file_name TEXT ,file_size INTEGER ,call_type INTERGER ,create_time TEXT ,time_in_milis INTERGER  )";
    this.createTableV2 = "CREATE TABLE call_table(id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL,name TEXT,phone TEXT,importent INTEGER ,created_at TEXT,link TEXT,phonestate INTEGER ,exclude INTEGER ,file_name TEXT ,file_size INTEGER ,call_type INTERGER ,create_time TEXT ,time_in_milis INTERGER ,avatar TEXT ,duration TEXT )";
    this.allCalls = new ArrayList();
    this.outgoingCalls = new ArrayList();
    this.incomingCalls = new ArrayList();
    this.importantCalls = new ArrayList();
    this.excludedNumbers = new ArrayList();
    this.context = context;
  }
  
  public final CallRecord insertCall(CallRecord call) {
    SQLiteDatabase sQLiteDatabase = getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("name", call.getContactName());
    contentValues.put("phone", call.getPhoneNumber());
    contentValues.put("importent", call.getImportant());
    contentValues.put("created_at", call.getDate());
    contentValues.put("link", call.getFilePath());
    contentValues.put("phonestate", call.getPhoneState());
    contentValues.put("exclude", call.getExclude());
    contentValues.put("file_name", call.getFileName());
    contentValues.put("file_size", call.getFileSize());
    contentValues.put("call_type", call.getDirection());
    contentValues.put("create_time", call.getTime());
    contentValues.put("time_in_milis", call.getTimestamp());
    contentValues.put("avatar", call.getAvatar());
    contentValues.put("duration", call.getDuration());
    call.setCallId(sQLiteDatabase.insert("call_table", null, contentValues));
    sQLiteDatabase.close();
    LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent(MainActivity.updateViewEvent));
    return call;
  }
  
  public final void addExcludedNumber(String number) {
    SQLiteDatabase sQLiteDatabase = getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    Cursor cursor = sQLiteDatabase.rawQuery("SELECT COUNT(*) FROM table_exclude WHERE exclude_phone_number=?", new String[] { String.valueOf(number) });
    int i = 0;
    if (cursor.moveToFirst())
      i = cursor.getInt(0); 
    cursor.close();
    if (i == 0) {
      contentValues.put("exclude_phone_number", number);
      sQLiteDatabase.insert("table_exclude", null, contentValues);
    } 
    sQLiteDatabase.close();
    CallRecorderApplication.getDatabase().fetchExcludedNumbers();
  }
  
  public final ArrayList fetchExcludedNumbers() {
    ArrayList<String> arrayList = new ArrayList();
    try {
      Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM table_exclude", null);
      while (cursor.moveToNext())
        arrayList.add(cursor.getString(1)); 
      this.excludedNumbers.clear();
      this.excludedNumbers.addAll(arrayList);
      cursor.close();
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      close();
    } 
    return arrayList;
  }
  
  public final ArrayList getAllCalls() {
    return this.allCalls;
  }
  
  public final ArrayList getCallDates() {
    StringBuilder stringBuilder = new StringBuilder();
    ArrayList<String> arrayList = new ArrayList();
    stringBuilder.append("SELECT DISTINCT ").append("created_at").append(" FROM ").append("call_table");
    stringBuilder.append(" WHERE ").append("created_at").append(" IS NOT NULL ");
    stringBuilder.append("ORDER BY ").append("id").append(" DESC");
    SQLiteDatabase sQLiteDatabase = getReadableDatabase();
    Cursor cursor = sQLiteDatabase.rawQuery(stringBuilder.toString(), null);
    try {
      while (cursor.moveToNext())
        arrayList.add(cursor.getString(0)); 
      cursor.close();
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      close();
      if (cursor != null && !cursor.isClosed())
        cursor.close(); 
      if (sQLiteDatabase.isOpen())
        sQLiteDatabase.close(); 
    } 
    return arrayList;
  }
  
  public final ArrayList getExcludedNumbers() {
    return this.excludedNumbers;
  }
  
  public final ArrayList getImportantCalls() {
    return this.importantCalls;
  }
  
  public final ArrayList getIncomingCalls() {
    return this.incomingCalls;
  }
  
  public final ArrayList getOutgoingCalls() {
    return this.outgoingCalls;
  }
  
  // Groups every call under its date, and also into the per-type and important lists.
  public final void loadCalls(String[] dates) {
    int i = 0;
    this.allCalls = new ArrayList();
    this.outgoingCalls = new ArrayList();
    this.incomingCalls = new ArrayList();
    this.importantCalls = new ArrayList();
    String str = "SELECT *  FROM " + "call_table" + " " + this.orderClause;
    SQLiteDatabase sQLiteDatabase = getReadableDatabase();
    Cursor cursor = sQLiteDatabase.rawQuery(str, null);
    try {
      while (cursor.moveToNext()) {
        CallRecord callRecord = new CallRecord();
        callRecord.setCallId(cursor.getInt(0));
        callRecord.setContactName(cursor.getString(1));
        callRecord.setPhoneNumber(cursor.getString(2));
        callRecord.setImportant(cursor.getInt(3));
        str = cursor.getString(4);
        callRecord.setDate(str);
        callRecord.setFilePath(cursor.getString(5));
        callRecord.setPhoneState(cursor.getInt(6));
        callRecord.setExclude(cursor.getInt(7));
        callRecord.setFileName(cursor.getString(8));
        callRecord.setFileSize(cursor.getInt(9));
        callRecord.setDirection(cursor.getInt(10));
        callRecord.setTime(cursor.getString(11));
        callRecord.setTimestamp(cursor.getLong(12));
        callRecord.setAvatar(cursor.getString(13));
        callRecord.setDuration(cursor.getString(14));
        for (int j = i; j < dates.length; j++) {
          if (dates[j].equals(str)) {
            if (this.allCalls.size() == j) {
              CallGroup callGroup = new CallGroup();
              callGroup.setTitle(str);
              callGroup.getItems().add(callRecord);
              this.allCalls.add(callGroup);
            } else {
              ((CallGroup)this.allCalls.get(j)).setTitle(str);
              ((CallGroup)this.allCalls.get(j)).getItems().add(callRecord);
            } 
            if (cursor.getInt(10) == 0) {
              if (this.outgoingCalls.size() != 0 && ((CallGroup)this.outgoingCalls.get(this.outgoingCalls.size() - 1)).getTitle().equals(str)) {
                ((CallGroup)this.outgoingCalls.get(this.outgoingCalls.size() - 1)).setTitle(str);
                ((CallGroup)this.outgoingCalls.get(this.outgoingCalls.size() - 1)).getItems().add(callRecord);
              } else {
                CallGroup callGroup = new CallGroup();
                callGroup.setTitle(str);
                callGroup.getItems().add(callRecord);
                this.outgoingCalls.add(callGroup);
              } 
            } else if (this.incomingCalls.size() != 0 && ((CallGroup)this.incomingCalls.get(this.incomingCalls.size() - 1)).getTitle().equals(str)) {
              ((CallGroup)this.incomingCalls.get(this.incomingCalls.size() - 1)).setTitle(str);
              ((CallGroup)this.incomingCalls.get(this.incomingCalls.size() - 1)).getItems().add(callRecord);
            } else {
              CallGroup callGroup = new CallGroup();
              callGroup.setTitle(str);
              callGroup.getItems().add(callRecord);
              this.incomingCalls.add(callGroup);
            } 
            if (cursor.getInt(3) == 1) {
              if (this.importantCalls.size() != 0 && ((CallGroup)this.importantCalls.get(this.importantCalls.size() - 1)).getTitle().equals(str)) {
                ((CallGroup)this.importantCalls.get(this.importantCalls.size() - 1)).setTitle(str);
                ((CallGroup)this.importantCalls.get(this.importantCalls.size() - 1)).getItems().add(callRecord);
              } else {
                CallGroup group = new CallGroup();
                group.setTitle(str);
                group.getItems().add(callRecord);
                this.importantCalls.add(group);
              } 
            } 
            i = j;
            break;
          } 
        } 
      } 
      cursor.close();
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      close();
      if (cursor != null && !cursor.isClosed())
        cursor.close(); 
      if (sQLiteDatabase.isOpen())
        sQLiteDatabase.close(); 
    } 
  }
  
  @Override
  public final void onCreate(SQLiteDatabase db) {
    db.execSQL(this.createTableV2);
    db.execSQL("CREATE TABLE table_exclude(exclude_phone_id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL,exclude_phone_number TEXT)");
  }
  
  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    switch (oldVersion) {
      default:
        return;
      case 1:
        try {
          db.execSQL("ALTER TABLE call_table ADD COLUMN avatar TEXT DEFAULT null");
          db.execSQL("ALTER TABLE call_table ADD COLUMN duration TEXT DEFAULT null");
        } catch (SQLException sQLException) {
          sQLException.printStackTrace();
        } 
        return;
    } 
  }
  
  public final void removeExcludedNumber(String number) {
    String str = "DELETE FROM table_exclude WHERE exclude_phone_number=?";
    getWritableDatabase().execSQL(str, new Object[] { String.valueOf(number) });
    CallRecorderApplication.getDatabase().fetchExcludedNumbers();
  }
  
  public final boolean updateCall(CallRecord call) {
    SQLiteDatabase sQLiteDatabase = getWritableDatabase();
    if (call.getDate().equals(""))
      call.setDate((new SimpleDateFormat("dd MM yyyy", Locale.US)).format(new Date())); 
    try {
      ContentValues contentValues = new ContentValues();
      contentValues.put("name", call.getContactName());
      contentValues.put("created_at", call.getDate());
      contentValues.put("link", call.getFilePath());
      contentValues.put("importent", call.getImportant());
      contentValues.put("phonestate", call.getPhoneState());
      contentValues.put("file_name", call.getFileName());
      contentValues.put("file_size", call.getFileSize());
      contentValues.put("call_type", call.getDirection());
      contentValues.put("create_time", call.getTime());
      contentValues.put("time_in_milis", call.getTimestamp());
      contentValues.put("avatar", call.getAvatar());
      contentValues.put("duration", call.getDuration());
      return sQLiteDatabase.update("call_table", contentValues, "id = ?", new String[] { Long.toString(call.getCallId()) }) != 0;
    } catch (Exception exception) {
      exception.printStackTrace();
      return false;
    } finally {
      close();
      if (sQLiteDatabase.isOpen())
        sQLiteDatabase.close(); 
    } 
  }
  
  public final boolean updateImportant(CallRecord call) {
    SQLiteDatabase sQLiteDatabase = getWritableDatabase();
    try {
      ContentValues contentValues = new ContentValues();
      contentValues.put("importent", call.getImportant());
      return sQLiteDatabase.update("call_table", contentValues, "id = ?", new String[] { Long.toString(call.getCallId()) }) != 0;
    } catch (Exception exception) {
      exception.printStackTrace();
      return false;
    } finally {
      close();
      if (sQLiteDatabase.isOpen())
        sQLiteDatabase.close(); 
    } 
  }
  
  public final int deleteCall(CallRecord call) {
    SQLiteDatabase sQLiteDatabase = getWritableDatabase();
    try {
      return sQLiteDatabase.delete("call_table", "id = ?", new String[] { Long.toString(call.getCallId()) });
    } catch (Exception exception) {
      exception.printStackTrace();
      return 0;
    } finally {
      close();
      if (sQLiteDatabase.isOpen())
        sQLiteDatabase.close(); 
    } 
  }
}
