package com.Zalrilor.SecretCallRecording.calllist;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.Zalrilor.SecretCallRecording.R;
import com.Zalrilor.SecretCallRecording.model.CallRecord;
import com.Zalrilor.SecretCallRecording.util.CallUtils;

import java.io.File;

//class implement OnMenuItemClickListener to do taken actions when an menu item in the menu of the list is selected
final class PopupMenuItemListener implements
		PopupMenu.OnMenuItemClickListener {

	private final boolean excluded;
	private final CallRecord record;
	final CallListAdapter adapter;

	PopupMenuItemListener(CallListAdapter adapter, CallRecord record,
			boolean excluded) {
		this.adapter = adapter;
		this.record = record;
		this.excluded = excluded;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		case R.id.menu_call:
			// do call with this number of this entry
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ record.getPhoneNumber()));
			adapter.activity.startActivity(intent);
			break;
		case R.id.menu_del:
			// show the delete dialog to delete this entry and this record file
			AlertDialog.Builder builder = new AlertDialog.Builder(
					new ContextThemeWrapper(adapter.activity,
							R.style.KDialogLight));
			builder.setTitle(adapter.activity
					.getString(R.string.delete_record_title));
			builder.setMessage(adapter.activity
					.getString(R.string.delete_record_content));
			builder.setPositiveButton(adapter.activity.getString(android.R.string.ok),
					new RecordDeleteListener(adapter, record));
			builder.setNegativeButton(adapter.activity.getString(android.R.string.cancel), new RecordDeleteCancelListener(adapter));
			AlertDialog confirmDialog = builder.create();
			confirmDialog.show();
			break;
		case R.id.menu_detail:
			// open the contact of this number
			try {
				// Both getContactId and startActivity failures, such as no matching activity, are
				// caught, so this entry may do nothing.
				Intent view = new Intent("android.intent.action.VIEW");
				final Uri contactUri = Uri.withAppendedPath(
						ContactsContract.Contacts.CONTENT_URI,
						String.valueOf(CallUtils.getContactId(adapter.activity,
								record.getPhoneNumber())));
				view.setData(contactUri);
				adapter.activity.startActivity(view);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.menu_ignore:
			// toggle whether this number is in the excluded list of the app
			if (excluded) {
				record.setExclude(1);
				adapter.callDatabase.removeExcludedNumber(record
						.getPhoneNumber());
			} else {
				adapter.callDatabase.addExcludedNumber(record.getPhoneNumber());
				record.setExclude(1);
			}
			break;
		case R.id.menu_share:
			//handle share of the file
			String path = record.getFilePath();
			// A record with no file path makes share do nothing. The file URI is built from the
			// path string alone.
			if (path != null) {
				File attachFile = new File(path);
				Intent email = new Intent(Intent.ACTION_SEND);
				email.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
				email.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
				email.setType("audio/mpeg");
				adapter.activity.startActivity(Intent.createChooser(email,
						"Share file "));
			}
			break;
		default:
			break;
		}
		return true;
	}

}
