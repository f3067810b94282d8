package com.Zalrilor.SecretCallRecording.calllist;

import android.view.View;

import com.Zalrilor.SecretCallRecording.model.CallRecord;

//class implement OnLongClickListener to handle when an item in the list is clicking for a long time
final class ItemLongClickListener implements
		View.OnLongClickListener {
	final CallListAdapter adapter;
	private final CallRecord record;

	ItemLongClickListener(CallListAdapter adapter, CallRecord record) {
		this.adapter = adapter;
		this.record = record;
	}

	// when an item in the calllist is long pressing, we change the state of the adapter from normal mode to selection mode
	//in the selection mode, it help to support do some action with many items at the same time like (delete, share...)
	@Override
	public final boolean onLongClick(View view) {
		// A long press only enters selection mode and selects the pressed item. While already
		// selecting it does nothing, but it still consumes the event.
		if(!adapter.selectionMode) {
			adapter.selectionMode = true;
			// resultCallback must have been set, or this throws.
			adapter.resultCallback.onChanged(adapter.selectionMode);  // send call back to the activity
			adapter.selectedCalls.add(record);
			adapter.notifyDataSetChanged(); // notify about the changed
		}
		// Returning true stops a normal click from also firing after the long press.
		return true;
	}

}
