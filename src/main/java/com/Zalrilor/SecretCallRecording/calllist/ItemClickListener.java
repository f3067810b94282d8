package com.Zalrilor.SecretCallRecording.calllist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.Zalrilor.SecretCallRecording.FilePlayActivity;
import com.Zalrilor.SecretCallRecording.model.CallRecord;

//class implement OnClickListener to handle action when an items in the list is clicked
final class ItemClickListener implements
		View.OnClickListener {
	
	private final LinearLayout layout;
	private final CheckBox checkBox;
	private final CallRecord record;
	final CallListAdapter adapter;

	ItemClickListener(CallListAdapter adapter, CallRecord record, LinearLayout layout, CheckBox checkBox) {
		this.adapter = adapter;
		this.record = record;
		this.layout = layout;
		this.checkBox = checkBox;
	}

	@Override
	public final void onClick(View view) {
		// if the activity is on selection mode
		if (adapter.selectionMode) {
			if (adapter.isSelected(record)) { // if this item is already selected then change the state of the item to normal
				adapter.selectedCalls.remove(record);
				layout.setBackgroundColor(Color.parseColor("#f0f0f0"));
				checkBox.setChecked(false);
			} else { // if this item has not selected then do selection on this item
				// The colors must match getAmazingView's selected and unselected colors, or a row
				// changes look when it is rebound.
				adapter.selectedCalls.add(record);
				layout.setBackgroundColor(Color.parseColor("#40b40444"));
				checkBox.setChecked(true);
			}
		} else {
			// if not in selection mode, start the record detail activity
			Intent intent = new Intent(adapter.activity, FilePlayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable(FilePlayActivity.EXTRA_RECORD, record);
			intent.putExtras(bundle);
			adapter.activity.startActivity(intent);
		}
	}

}
