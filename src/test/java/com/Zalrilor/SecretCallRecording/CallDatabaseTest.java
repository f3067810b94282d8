package com.Zalrilor.SecretCallRecording;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.Zalrilor.SecretCallRecording.database.CallDatabase;
import com.Zalrilor.SecretCallRecording.model.CallGroup;
import com.Zalrilor.SecretCallRecording.model.CallRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CallDatabaseTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static CallRecord call(String number, String date, int direction, int favourite) {
		CallRecord call = new CallRecord();
		call.setContactName("");
		call.setPhoneNumber(number);
		call.setDate(date);
		call.setDirection(direction);
		call.setImportant(favourite);
		return call;
	}

	// each group as "date: numbers"
	private static String groups(ArrayList groups) {
		StringBuilder text = new StringBuilder();
		for (Object group : groups) {
			text.append(((CallGroup) group).getTitle()).append(":");
			for (Object call : ((CallGroup) group).getItems()) {
				text.append(" ").append(((CallRecord) call).getPhoneNumber());
			}
			text.append(";");
		}
		return text.toString();
	}

	private static void load(CallDatabase database) {
		// Every stored date is loaded, so each list below holds every call.
		database.loadCalls((String[]) database.getCallDates().toArray(new String[0]));
	}

	@Test
	public void callsAreGroupedByDateDirectionAndFavourite() {
		CallDatabase database = CallRecorderApplication.getDatabase();
		database.insertCall(call("1", "01 02 2026", 0, 0));
		CallRecord second = database.insertCall(call("2", "01 02 2026", 1, 0));
		database.insertCall(call("3", "02 02 2026", 1, 1));
		database.insertCall(call("4", "02 02 2026", 0, 0));
		// The call is marked after insert, so its place on the important page comes only from
		// updateImportant.
		second.setImportant(1);
		database.updateImportant(second);
		load(database);
		// The newer date comes first, and within a date the later insert comes first: 4 before 3,
		// 2 before 1.
		assertEquals("02 02 2026: 4 3;01 02 2026: 2 1;", groups(database.getAllCalls()));
		// Direction 0 counts as outgoing and 1 as incoming.
		assertEquals("02 02 2026: 4;01 02 2026: 1;", groups(database.getOutgoingCalls()));
		assertEquals("02 02 2026: 3;01 02 2026: 2;", groups(database.getIncomingCalls()));
		assertEquals("02 02 2026: 3;01 02 2026: 2;", groups(database.getImportantCalls()));
	}

	@Test
	public void versionOneDatabaseIsUpgradedAndKeepsItsCalls() {
		// This builds the file a version 1 install left behind, under the name the app opens.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("call_recorder"), null);
		// Column names and types are spelled exactly as version 1 wrote them, and the upgrade has
		// to read them as they stand.
		old.execSQL("CREATE TABLE call_table(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,name TEXT,phone TEXT,importent INTEGER,created_at TEXT,link TEXT,phonestate INTEGER,exclude INTEGER,file_name TEXT,file_size INTEGER,call_type INTERGER,create_time TEXT,time_in_milis INTERGER)");
		old.execSQL("CREATE TABLE table_exclude(exclude_phone_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,exclude_phone_number TEXT)");
		// importent 1 must come out as an important call and time_in_milis 1000 as its timestamp.
		old.execSQL("INSERT INTO call_table(name, phone, importent, created_at, call_type, time_in_milis) VALUES ('Ann', '111', 1, '01 02 2026', 1, 1000)");
		// Version 1 makes the next open run the upgrade.
		old.setVersion(1);
		old.close();

		// A new instance opens the prepared file rather than the shared one.
		CallDatabase database = new CallDatabase(app);
		load(database);
		assertEquals("01 02 2026: 111;", groups(database.getImportantCalls()));
		CallRecord call = (CallRecord) ((CallGroup) database.getAllCalls().get(0)).getItems().get(0);
		// Duration has no column in the old table, so saving it shows that the upgraded table
		// accepts it.
		call.setDuration("01:00");
		database.updateCall(call);
		load(database);
		call = (CallRecord) ((CallGroup) database.getAllCalls().get(0)).getItems().get(0);
		assertEquals("01:00", call.getDuration());
		// The update keeps the timestamp carried over from the old row.
		assertEquals(1000, call.getTimestamp());
	}
}
