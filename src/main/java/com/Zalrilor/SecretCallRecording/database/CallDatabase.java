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
  
  public CallDatabase(Context paramContext) {
    super(paramContext, "call_recorder", null, 2);
    this.orderClause = "ORDER BY id DESC, created_at DESC";
    this.createTableV1 = "CREATE TABLE call_table(id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL,name TEXT,phone TEXT,importent INTEGER ,created_at TEXT,link TEXT,phonestate INTEGER ,exclude INTEGER ,file_name TEXT ,file_size INTEGER ,call_type INTERGER ,create_time TEXT ,time_in_milis INTERGER  )";
    this.createTableV2 = "CREATE TABLE call_table(id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL,name TEXT,phone TEXT,importent INTEGER ,created_at TEXT,link TEXT,phonestate INTEGER ,exclude INTEGER ,file_name TEXT ,file_size INTEGER ,call_type INTERGER ,create_time TEXT ,time_in_milis INTERGER ,avatar TEXT ,duration TEXT )";
    this.allCalls = new ArrayList();
    this.outgoingCalls = new ArrayList();
    this.incomingCalls = new ArrayList();
    this.importantCalls = new ArrayList();
    this.excludedNumbers = new ArrayList();
    this.context = paramContext;
  }
  
  public final CallRecord insertCall(CallRecord paramCallRecord) {
    SQLiteDatabase sQLiteDatabase = getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("name", paramCallRecord.getContactName());
    contentValues.put("phone", paramCallRecord.getPhoneNumber());
    contentValues.put("importent", Integer.valueOf(paramCallRecord.getImportant()));
    contentValues.put("created_at", paramCallRecord.getDate());
    contentValues.put("link", paramCallRecord.getFilePath());
    contentValues.put("phonestate", Integer.valueOf(paramCallRecord.getPhoneState()));
    contentValues.put("exclude", Integer.valueOf(paramCallRecord.getExclude()));
    contentValues.put("file_name", paramCallRecord.getFileName());
    contentValues.put("file_size", Long.valueOf(paramCallRecord.getFileSize()));
    contentValues.put("call_type", Integer.valueOf(paramCallRecord.getDirection()));
    contentValues.put("create_time", paramCallRecord.getTime());
    contentValues.put("time_in_milis", Long.valueOf(paramCallRecord.getTimestamp()));
    contentValues.put("avatar", paramCallRecord.getAvatar());
    contentValues.put("duration", paramCallRecord.getDuration());
    paramCallRecord.setCallId(sQLiteDatabase.insert("call_table", null, contentValues));
    sQLiteDatabase.close();
    LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent(MainActivity.updateViewEvent));
    return paramCallRecord;
  }
  
  public final void addExcludedNumber(String paramString) {
    SQLiteDatabase sQLiteDatabase = getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    Cursor cursor = sQLiteDatabase.rawQuery("SELECT COUNT(*) FROM table_exclude WHERE exclude_phone_number=?", new String[] { String.valueOf(paramString) });
    int i = 0;
    if (cursor.moveToFirst())
      i = cursor.getInt(0); 
    cursor.close();
    if (i == 0) {
      contentValues.put("exclude_phone_number", paramString);
      sQLiteDatabase.insert("table_exclude", null, contentValues);
    } 
    sQLiteDatabase.close();
    CallRecorderApplication.getInstance();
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
  public final void loadCalls(String[] paramArrayOfString) {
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
        for (int j = i; j < paramArrayOfString.length; j++) {
          if (paramArrayOfString[j].equals(str)) {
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
  public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
    paramSQLiteDatabase.execSQL(this.createTableV2);
    paramSQLiteDatabase.execSQL("CREATE TABLE table_exclude(exclude_phone_id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL,exclude_phone_number TEXT)");
  }
  
  @Override
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
    switch (paramInt1) {
      default:
        return;
      case 1:
        try {
          paramSQLiteDatabase.execSQL("ALTER TABLE call_table ADD COLUMN avatar TEXT DEFAULT null");
          paramSQLiteDatabase.execSQL("ALTER TABLE call_table ADD COLUMN duration TEXT DEFAULT null");
        } catch (SQLException sQLException) {
          sQLException.printStackTrace();
        } 
        return;
    } 
  }
  
  public final void removeExcludedNumber(String paramString) {
    String str = "DELETE FROM table_exclude WHERE exclude_phone_number=?";
    getWritableDatabase().execSQL(str, new Object[] { String.valueOf(paramString) });
    CallRecorderApplication.getInstance();
    CallRecorderApplication.getDatabase().fetchExcludedNumbers();
  }
  
  public final boolean updateCall(CallRecord paramCallRecord) {
    SQLiteDatabase sQLiteDatabase = getWritableDatabase();
    if (paramCallRecord.getDate().equals(""))
      paramCallRecord.setDate((new SimpleDateFormat("dd MM yyyy", Locale.US)).format(new Date())); 
    try {
      ContentValues contentValues = new ContentValues();
      contentValues.put("name", paramCallRecord.getContactName());
      contentValues.put("created_at", paramCallRecord.getDate());
      contentValues.put("link", paramCallRecord.getFilePath());
      contentValues.put("importent", Integer.valueOf(paramCallRecord.getImportant()));
      contentValues.put("phonestate", Integer.valueOf(paramCallRecord.getPhoneState()));
      contentValues.put("file_name", paramCallRecord.getFileName());
      contentValues.put("file_size", Long.valueOf(paramCallRecord.getFileSize()));
      contentValues.put("call_type", Integer.valueOf(paramCallRecord.getDirection()));
      contentValues.put("create_time", paramCallRecord.getTime());
      contentValues.put("time_in_milis", Long.valueOf(paramCallRecord.getTimestamp()));
      contentValues.put("avatar", paramCallRecord.getAvatar());
      contentValues.put("duration", paramCallRecord.getDuration());
      return (sQLiteDatabase.update("call_table", contentValues, "id = ?", new String[] { Long.toString(paramCallRecord.getCallId()) }) == 0) ? false : true;
    } catch (Exception exception) {
      exception.printStackTrace();
      return false;
    } finally {
      close();
      if (sQLiteDatabase.isOpen())
        sQLiteDatabase.close(); 
    } 
  }
  
  public final boolean updateImportant(CallRecord paramCallRecord) {
    SQLiteDatabase sQLiteDatabase = getWritableDatabase();
    try {
      ContentValues contentValues = new ContentValues();
      contentValues.put("importent", Integer.valueOf(paramCallRecord.getImportant()));
      return (sQLiteDatabase.update("call_table", contentValues, "id = ?", new String[] { Long.toString(paramCallRecord.getCallId()) }) == 0) ? false : true;
    } catch (Exception exception) {
      exception.printStackTrace();
      return false;
    } finally {
      close();
      if (sQLiteDatabase.isOpen())
        sQLiteDatabase.close(); 
    } 
  }
  
  public final int deleteCall(CallRecord paramCallRecord) {
    SQLiteDatabase sQLiteDatabase = getWritableDatabase();
    try {
      return sQLiteDatabase.delete("call_table", "id = ?", new String[] { Long.toString(paramCallRecord.getCallId()) });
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
