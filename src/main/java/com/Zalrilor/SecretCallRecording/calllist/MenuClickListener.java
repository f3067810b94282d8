package com.Zalrilor.SecretCallRecording.calllist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.Zalrilor.SecretCallRecording.R;
import com.Zalrilor.SecretCallRecording.model.CallRecord;
import com.Zalrilor.SecretCallRecording.util.CallUtils;

//class implement View.OnClickListener to handle the case when menu icon of an item in the call list is clicked
final class MenuClickListener implements
		View.OnClickListener {

	private final LinearLayout layout;
	private final CallRecord record;

	final CallListAdapter adapter;

	MenuClickListener(CallListAdapter adapter, LinearLayout menuContainer,
			CallRecord item) {
		this.adapter = adapter;
		this.layout = menuContainer;
		this.record = item;
	}

	@Override
	public final void onClick(View view) {
		//start pop to menu to interact with this selected item
		PopupMenu popupMenu = new PopupMenu(adapter.activity, layout);
		popupMenu.getMenuInflater().inflate(R.menu.menu_list_item,
				popupMenu.getMenu());
		// The excluded-number list is read from the database each time the menu opens, so the
		// label matches the current state.
		boolean isExcluded = CallUtils.isNumberExcluded(record.getPhoneNumber(), adapter.callDatabase.fetchExcludedNumbers());
		
		if (isExcluded) {
			// This assumes the exclude entry is the fifth item in menu_list_item. Reordering the
			// menu would relabel the wrong entry.
			popupMenu.getMenu().getItem(4)
					.setTitle(adapter.activity.getString(R.string.included_list));
		} else {
			popupMenu.getMenu()
					.getItem(4)
					.setTitle(
							adapter.activity.getString(R.string.options_exclude));
		}
		// The excluded state read here is fixed for this popup and decides which way menu_ignore
		// toggles.
		popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(adapter,record, isExcluded));
		CallListAdapter.showMenuIcons(popupMenu);
		popupMenu.show();
	}

}
