package com.Zalrilor.SecretCallRecording.calllist;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import com.Zalrilor.SecretCallRecording.MainActivity;
import com.Zalrilor.SecretCallRecording.R;
import com.Zalrilor.SecretCallRecording.model.CallRecord;

//class implement View.OnClickListener to handle the change on favorite icon
final class FavoriteClickListener implements
		View.OnClickListener {
	private final ImageView favoriteView;
	private final CallRecord record;

	final CallListAdapter adapter;

	FavoriteClickListener(CallListAdapter adapter, CallRecord record,
			ImageView favour) {
		this.adapter = adapter;
		this.record = record;
		this.favoriteView = favour;
	}

	//when favorite view is clicked, we do change the favorite status of the call
	@Override
	public final void onClick(View view) {
		// An important value of 1 means favorite and 0 means not, matching the icon choice in
		// getAmazingView. Any other value becomes 1.
		if (record.getImportant() == 1) {
			record.setImportant(0);
			favoriteView.setImageResource(R.drawable.ic_favor_disable);
		} else {
			record.setImportant(1);
			favoriteView.setImageResource(R.drawable.ic_favor_enable);
		}
		// The change is saved first, and then a broadcast asks the lists to reload so other modes
		// show it.
		adapter.callDatabase.updateImportant(record);
		// send a broadcast about this changed,
		LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(new Intent(MainActivity.reloadDataEvent));
	}

}
