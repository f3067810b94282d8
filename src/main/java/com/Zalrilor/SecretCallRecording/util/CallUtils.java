package com.Zalrilor.SecretCallRecording.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

//helpers for numbers, contacts and record files
public final class CallUtils {

	/**
	 * Static helpers only, so no instances are made.
	 */
	private CallUtils() {
	}

	//the number as it is stored: spaces, dashes, dots and brackets taken out
	public static String formatNumber(String number) {
		// Null gives an empty string. Example: "(012) 345-67.89" becomes "0123456789". A leading +
		// is kept.
		return number == null ? "" : number.replaceAll("[\\s\\-().]", "");
	}

	//find the contact that has this number, or null
	private static Cursor queryContact(Context context, String number) {
		// The number is URI-encoded so characters such as + or # stay in the path segment.
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		// Column order matters: index 0 is the contact id and index 1 the display name, as callers
		// read them.
		return context.getContentResolver().query(uri, new String[] { ContactsContract.PhoneLookup._ID,
				ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);
	}

	//the contact's name for this number, or "" when there is none
	public static String lookupContactName(Context context, String number) {
		Cursor cursor = queryContact(context, number);
		if (cursor == null) {
			return "";
		}
		try {
			// No row and a null name both give an empty string. The cursor is closed either way.
			return cursor.moveToFirst() && cursor.getString(1) != null ? cursor.getString(1) : "";
		} finally {
			cursor.close();
		}
	}

	//the contact's id for this number
	public static long getContactId(Context context, String number) {
		// Unlike the other lookups, this throws IllegalArgumentException when no contact matches,
		// so callers must handle it.
		Cursor cursor = queryContact(context, number);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getLong(0);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		throw new IllegalArgumentException("no contact has " + number);
	}

	//the contact's photo, or null when the number has no contact or photo
	public static Bitmap loadAvatar(Context context, String number) {
		Cursor cursor = queryContact(context, number);
		if (cursor == null) {
			return null;
		}
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			// The photo comes from the contact id in the first matching row.
			Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0));
			InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contact);
			return photo == null ? null : BitmapFactory.decodeStream(photo);
		} finally {
			cursor.close();
		}
	}

	//the photo cut to a circle
	public static Bitmap roundBitmap(Context context, Bitmap bitmap) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		// SRC_IN keeps the bitmap only where the circle was drawn, so the circle must be drawn
		// first.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Centres the image in the square. Example: a 200x100 photo gives a 100x100 output, drawn
		// at offset (-50, 0).
		canvas.drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, paint);
		return output;
	}

	//the duration (mm:ss) of the recording at this path, which the list shows
	public static String getDuration(String path) {
		long millis = 0;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			// A missing key, an unparsable value or an unreadable file leaves 0, shown as 00:00.
			millis = duration == null ? 0 : Long.parseLong(duration);
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long seconds = millis / 1000;
		// Example: 125400 ms gives 125 s, shown as 02:05. Minutes are not capped, so 3725 s shows
		// as 62:05.
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	//the section label for a group title written as "dd MM yyyy"
	public static String getSectionLabel(String title) {
		try {
			// Parsing always uses the US locale. The label uses the device's medium date style.
			// Any parse error returns the title unchanged.
			return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new SimpleDateFormat("dd MM yyyy", Locale.US).parse(title));
		} catch (Exception e) {
			return title;
		}
	}

	//whether this number is in the excluded list
	public static boolean isNumberExcluded(String number, ArrayList excludedNumbers) {
		// Exact string match, so the number and the list entries must be in the same form.
		return excludedNumbers.contains(number);
	}

	//delete a recording's file
	public static boolean deleteFile(String path) {
		// Returns false for a null path or when deletion fails. A missing file does not throw.
		return path != null && new File(path).delete();
	}
}
