/*
 * Presents recorded calls as a sectioned list, with each CallGroup as a section titled from its
 * title and each CallRecord as a row. The constructor and refreshData load the source groups from
 * the database for one of four modes. groups holds what is shown, either all source groups or a
 * CallFilter result, and every position-based method maps a flat row index onto groups by summing
 * group sizes. In normal mode, row clicks open the record and the favorite and menu buttons work.
 * Selection mode fills selectedCalls for bulk delete and share, and the activity hears of mode
 * changes through resultCallback.
 */
package com.Zalrilor.SecretCallRecording.calllist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.Zalrilor.SecretCallRecording.CallRecorderApplication;
import com.Zalrilor.SecretCallRecording.MainActivity;
import com.Zalrilor.SecretCallRecording.R;
import com.Zalrilor.SecretCallRecording.SettingActivity;
import com.Zalrilor.SecretCallRecording.task.LoadCallDetailsTask;
import com.Zalrilor.SecretCallRecording.task.ReloadCallsTask;
import com.Zalrilor.SecretCallRecording.database.CallDatabase;
import com.Zalrilor.SecretCallRecording.model.CallGroup;
import com.Zalrilor.SecretCallRecording.model.CallRecord;
import com.Zalrilor.SecretCallRecording.util.CallUtils;
import com.Zalrilor.SecretCallRecording.util.RecordFiles;
import com.banana.lib.AdsPolicy;
import com.foound.widget.AmazingAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

//this is an adapter the adapt all call entries in the app
public final class CallListAdapter extends AmazingAdapter implements Filterable {

	private int mode;
	/**
	 * Static, so every adapter instance synchronizes its notifyDataSetChanged on the same lock.
	 */
	private static String syncLock = "lock";
	Context context;
	Activity activity;
	/**
	 * True while row clicks toggle selection; set by toggleSelectionMode and
	 * ItemLongClickListener, cleared by clearSelection.
	 */
	boolean selectionMode;
	/**
	 * Groups currently shown; CallFilter.publishResults replaces this list, and refreshData
	 * refills it from sourceGroups.
	 */
	ArrayList groups = new ArrayList();
	/**
	 * Unfiltered groups for the current mode, the input of every filter run.
	 */
	ArrayList sourceGroups = new ArrayList();
	/**
	 * Records picked in selection mode; ItemClickListener and ItemLongClickListener add to it, and
	 * clearSelection empties it.
	 */
	ArrayList selectedCalls = new ArrayList();
	CallDatabase callDatabase;
	/**
	 * Stays null unless AdsPolicy allowed full ads when the adapter was built.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Must be set through setResultCallback before selection mode changes, since clearSelection
	 * and toggleSelectionMode call it directly.
	 */
	ResultCallback resultCallback;

	// adapter is called from activity with a mode to decide what data shall be represented
	public CallListAdapter(Activity activity, int mode) {
		this.activity = activity;
		this.context = activity;
		this.mode = mode;
		// Mode 0 is all calls, 1 outgoing, 2 incoming and 3 important; any other value falls back
		// to all calls.
		switch (mode) {
		case 0:
			sourceGroups = CallRecorderApplication.getDatabase().getAllCalls();
			break;
		case 1:
			sourceGroups = CallRecorderApplication.getDatabase().getOutgoingCalls();
			break;
		case 2:
			sourceGroups = CallRecorderApplication.getDatabase().getIncomingCalls();
			break;
		case 3:
			sourceGroups = CallRecorderApplication.getDatabase().getImportantCalls();
			break;
		default:
			sourceGroups = CallRecorderApplication.getDatabase().getAllCalls();
			break;
		}
		// groups receives the source's group objects, not copies, so the first display is
		// unfiltered.
		groups.addAll(sourceGroups);

		// Kept for the row listeners, which read and update records through adapter.callDatabase.
		callDatabase = CallRecorderApplication.getDatabase();

		//register a full ad for the app
		try {
			if (AdsPolicy.shouldShowFullAds(activity, SettingActivity.fullAdsKey, SettingActivity.fullAdsStartDate, SettingActivity.fullAdsCount)) {
				interstitialAd = new InterstitialAd(activity);
				interstitialAd.setAdUnitId(activity.getString(R.string.call_recorder_full_del_file));
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
				interstitialAd.setAdListener(new InterstitialAdListener(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	//get a call detail for the item in list
	private CallRecord getRecordAt(int position) {
		// Walks the groups while tracking the flat index of each group's first row. For example,
		// with sizes [2,3] and position 3, group 0 covers rows 0..1, so the start becomes 2 and
		// group 1 yields its item 3-2=1. A position past the last row returns null.
		int startPosition = 0;
		for(int i=0; i < groups.size(); i++){
			if (position >= startPosition && position < startPosition + ((CallGroup) groups.get(i)).getItems().size()) {
				return (CallRecord) ((CallGroup) groups.get(i)).getItems().get(position - startPosition);
			} else {
				startPosition += ((CallGroup) groups.get(i)).getItems().size();
			}
		}
		return null;
	}

	// force the popup menu to show the icons of its items
	static void showMenuIcons(PopupMenu popupMenu) {
		// Reaches the popup's private helper by reflection and calls its setForceShowIcon(true);
		// if the field or method is missing, the Throwable is printed and the menu shows without
		// icons.
		try {
			Field[] fields = popupMenu.getClass().getDeclaredFields();
			for (Field field : fields) {
				if ("mPopup".equals(field.getName())) {
					field.setAccessible(true);
					Object menuPopupHelper = field.get(popupMenu);
					Class<?> classPopupHelper = Class.forName(menuPopupHelper
							.getClass().getName());
					Method setForceIcons = classPopupHelper.getMethod(
							"setForceShowIcon", boolean.class);
					setForceIcons.invoke(menuPopupHelper, true);
					break;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	//check whether a call record has been selected for some action
	final boolean isSelected(CallRecord call) {
		return selectedCalls.contains(call);
	}

	//get all the sections titles for each section data
	private String[] getSectionTitles() {
		// One label per shown group, in order, so a section index from getSectionForPosition
		// indexes it directly.
		String[] titles = new String[groups.size()];
		for (int i = 0; i < groups.size(); i++) {
			titles[i] = CallUtils.getSectionLabel(((CallGroup) groups.get(i)).getTitle());
		}
		return titles;
	}

	//reload data for the current mode of activity since the state represented in the list is changed
	public final void refreshData() {
		switch (mode) {
		case 0:
			sourceGroups = CallRecorderApplication.getDatabase().getAllCalls();
			break;
		case 1:
			sourceGroups = CallRecorderApplication.getDatabase().getOutgoingCalls();
			break;
		case 2:
			sourceGroups = CallRecorderApplication.getDatabase().getIncomingCalls();
			break;
		case 3:
			sourceGroups = CallRecorderApplication.getDatabase().getImportantCalls();
			break;
		default:
			sourceGroups = CallRecorderApplication.getDatabase().getAllCalls();
			break;
		}
		// Refilling groups from the new source drops any filter that was applied.
		groups.clear();
		groups.addAll(sourceGroups);
		notifyDataSetChanged(); // notify the activity that the data has been changed
	}

	//set complete callback from the calling activity
	public final void setResultCallback(ResultCallback result) {
		resultCallback = result;
	}

	//delete record from the database
	public final void deleteRecord(CallRecord record) {
		// Removes both the database row and the file, but this method does not touch groups or
		// sourceGroups.
		callDatabase.deleteCall(record); // delete the call record from the database
		CallUtils.deleteFile(record.getFilePath()); // delete the record file
		// send broadcasts to notify that the call list has been changed
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.updateViewEvent));
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.reloadDataEvent));
	}

	//apply filter for the adapter
	public final void applyFilter(String keyString) {
		// Filtering runs asynchronously on a new CallFilter each call, so groups changes only when
		// publishResults runs.
		getFilter().filter(keyString);
		// This literal key also creates 500 record entries, each with a random number suffix from
		// 100000 to 110000 and a random boolean type, then reloads calls with ReloadCallsTask.
		if(keyString != null && keyString.equals("tohcreatedata")){
			int count = 500;
			String phoneNumber = "";
			boolean type;
			for (int i = 0; i < count; i ++) {
				String number = String.valueOf(100000 + new Random().nextInt(10000 + 1));
				phoneNumber = "+84988" + number;
				type = Math.random() < 0.5;
				RecordFiles.createRecordEntry(context, phoneNumber, type); // create a test record entry for this number
			}
			new ReloadCallsTask(context).execute(); // reload the calls after creating the test entries
		}
	}

	//remove all selected call records
	public final void clearSelection() {
		// Leaving selection mode always empties the selection and tells the callback, so rows
		// redraw without checkboxes.
		selectionMode = false;
		selectedCalls.clear();
		resultCallback.onChanged(false);
		notifyDataSetChanged();
	}

	@Override
	protected final void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
		// A position outside every group (section -1) shows the header but leaves its previous
		// text.
		if (displaySectionHeader) {
			view.findViewById(R.id.header).setVisibility(View.VISIBLE);
			TextView sectionTitle = (TextView) view.findViewById(R.id.header);
			int section = getSectionForPosition(position);
			if (section != -1) {
				sectionTitle.setText(getSectionTitles()[section]);
			}
		} else {
			view.findViewById(R.id.header).setVisibility(View.GONE);
		}
	}

	//enter selection mode, or leave it and drop the selection
	public final void toggleSelectionMode() {
		// Entering keeps any existing selectedCalls; leaving goes through clearSelection, which
		// empties them.
		if (selectionMode) {
			clearSelection();
		} else {
			selectionMode = true;
			resultCallback.onChanged(selectionMode);
			notifyDataSetChanged();
		}
	}

	//check whether this adapter is on selection mode or not.
	public final boolean isSelectionMode() {
		return selectionMode;
	}

	@Override
	public final void configurePinnedHeader(View header, int position, int alpha) {
		TextView pinnedHeader = (TextView) header;
		int section = getSectionForPosition(position);
		if (section != -1) {
			pinnedHeader.setText(getSectionTitles()[section]);
		}
		// The alpha is shifted into the top byte over the header's RGB. For example, alpha 128
		// gives background 0x80E5E5E5 and black text 0x80000000.
		pinnedHeader.setBackgroundColor(alpha << 24 | (Color.parseColor("#e5e5e5") & 0xffffff));
		pinnedHeader.setTextColor(alpha << 24);
	}

	//delete selected records
	public final void confirmDeleteSelected() {
		// With nothing selected, only a toast appears; otherwise DeleteAllListener deletes when OK
		// is pressed, and cancel just dismisses the dialog.
		if (selectedCalls.size() > 0) {
			// show a confirm dialog to delete file
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.KDialogLight));
			builder.setTitle(activity.getString(R.string.delete_record_title));
			builder.setMessage(activity.getString(R.string.delete_mutile_files_ask));
			builder.setPositiveButton(activity.getString(android.R.string.ok),new DeleteAllListener(this));
			builder.setNegativeButton(activity.getString(android.R.string.cancel), new DialogDismissListener(this));
			builder.create().show();
		} else {
			Toast.makeText(activity, activity.getString(R.string.emty_to_delete), Toast.LENGTH_SHORT).show();
		}
	}

	//start intent to share selected items to another app
	public final void shareSelected() {
		// Each selected record becomes a file URI from its file path, sent together with
		// ACTION_SEND_MULTIPLE and a wildcard type.
		if (selectedCalls.size() > 0) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,activity.getString(R.string.abc_shareactionprovider_share_with));
			shareIntent.setType("*/*");
			ArrayList listUri = new ArrayList();
			for (CallRecord record : (ArrayList<CallRecord>) selectedCalls) {
				listUri.add(Uri.fromFile(new File(record.getFilePath())));
			}
			shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, listUri);
			activity.startActivity(shareIntent);
		} else {
			Toast.makeText(activity, activity.getString(R.string.emty_to_share), Toast.LENGTH_SHORT).show();
		}
	}

	//adapte each item in the list
	@Override
	public final View getAmazingView(int position, View contentView,ViewGroup viewGroup) {
		View itemView = contentView;
		// A recycled row is reused, so every view state below is set again on each bind, in and
		// out of selection mode.
		if (itemView == null) {
			itemView = activity.getLayoutInflater().inflate(R.layout.list_call_item, null);
		}

		TextView name = (TextView) itemView.findViewById(R.id.tv_contact_name);
		TextView time = (TextView) itemView.findViewById(R.id.tv_create_time);
		ImageView contactImage = (ImageView) itemView.findViewById(R.id.image_avatar);
		ImageView callType = (ImageView) itemView.findViewById(R.id.image_call_type);
		TextView duration = (TextView) itemView.findViewById(R.id.tv_call_duration);
		ImageView favour = (ImageView) itemView.findViewById(R.id.image_favorite);
		LinearLayout favourContainer = (LinearLayout) itemView.findViewById(R.id.ll_favorite);
		LinearLayout menuContainer = (LinearLayout) itemView.findViewById(R.id.ll_item_menu);
		LinearLayout lItemContainer = (LinearLayout) itemView.findViewById(R.id.item_layout);
		CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_selected);
		// The checkbox only shows state; ItemClickListener on the whole row toggles it.
		checkBox.setClickable(false);
		checkBox.setEnabled(false);
		// A null item, from a position past the last row, leaves the row's content and listeners
		// as they were.
		final CallRecord item = getRecordAt(position);
		if (selectionMode) {
			favourContainer.setVisibility(View.INVISIBLE);
			menuContainer.setVisibility(View.INVISIBLE);
			checkBox.setVisibility(View.VISIBLE);
		} else {
			favourContainer.setVisibility(View.VISIBLE);
			menuContainer.setVisibility(View.VISIBLE);
			checkBox.setVisibility(View.GONE);
		}
		if (item != null) {
			if (isSelected(item)) {
				// These two colors match the ones ItemClickListener sets when a row is toggled.
				lItemContainer.setBackgroundColor(Color.parseColor("#40b40444"));
				checkBox.setChecked(true);
			} else {
				lItemContainer.setBackgroundColor(Color.parseColor("#f0f0f0"));
				checkBox.setChecked(false);
			}
			// An empty or null contact name falls back to the phone number.
			if (item.getContactName() != null && !item.getContactName().equals("")) {
				name.setText(item.getContactName());
			} else {
				name.setText(item.getPhoneNumber());
			}
			time.setText(item.getTime());
			// Direction 0 shows the outgoing icon and any other value the incoming one; important
			// 0 shows the disabled star.
			callType.setImageResource(item.getDirection() == 0 ? R.drawable.ic_out_call : R.drawable.ic_in_call);
			favour.setImageResource(item.getImportant() == 0 ? R.drawable.ic_favor_disable : R.drawable.ic_favor_enable);
			// set call detail
			contactImage.setTag(item);
			duration.setTag(item);
			boolean needLoadContact = false;
			boolean needLoadDuration = true;
			String avatar = item.getAvatar();
			String durationText = item.getDuration();
			// A null avatar or the value "1" makes the task load the contact image; any other
			// value shows the default avatar.
			if (avatar != null && !avatar.equals("1")) {
				contactImage.setImageResource(R.drawable.ic_avatar);
			} else {
				needLoadContact = true;
			}
			// A non-null duration is shown straight as the duration text. Otherwise the task
			// computes it.
			if (durationText != null) {
				needLoadDuration = false;
				try {
					duration.setText(durationText);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				needLoadDuration = true;
			}
			
			// load detail call task
			if (needLoadContact || needLoadDuration) {
				// The task is given these views, tagged with their item, so an older item's task
				// leaves a recycled row alone.
				new LoadCallDetailsTask(context, item, contactImage, duration, item.getPhoneNumber(), item.getFilePath(), needLoadContact, needLoadDuration).execute();
			}
			// Listeners are recreated on every bind so they hold this row's current record rather
			// than the one from before recycling.
			itemView.setOnClickListener(new ItemClickListener(this, item, lItemContainer, checkBox));
			favourContainer.setOnClickListener(new FavoriteClickListener(this, item, favour));
			menuContainer.setOnClickListener(new MenuClickListener(this, menuContainer, item));
			itemView.setOnLongClickListener(new ItemLongClickListener(this,item));
		}

		return itemView;
	}
	
	@Override
	protected final void onNextPageRequested(int page) {
	}

	@Override
	public final int getCount() {  // count the number of all items in the list view
		int c = 0;
		for(int i = 0; i < groups.size(); i++) {
			c += ((CallGroup) groups.get(i)).getItems().size();
		}
		return c;
	}

	@Override
	public final Filter getFilter() {
		return new CallFilter(this);
	}

	@Override
	public final Object getItem(int i) {
		return getRecordAt(i);
	}

	@Override
	public final long getItemId(int i) {
		// Ids are positions, so they change whenever filtering or reloading shifts rows.
		return i;
	}

	@Override
	public final int getPositionForSection(int section) {
		// Out-of-range sections are clamped. With sizes [2,3], section 1 returns 2 and section 7
		// is treated as 1. With no groups, the clamp gives -1, the loop is skipped and 0 is
		// returned.
		if (section < 0)
			section = 0;
		if (section >= groups.size())
			section = groups.size() - 1;
		int c = 0;
		for (int i = 0; i < groups.size(); i++) {
			if (section == i) {
				return c;
			}
			c += ((CallGroup) groups.get(i)).getItems().size();
		}
		return 0;
	}

	@Override
	public final int getSectionForPosition(int position) {
		// Same walk as getRecordAt but returns the group index, or -1 past the last row, which
		// both header methods check.
		int startPosition = 0;
		for (int i = 0; i < groups.size(); i++) {
			if (position >= startPosition && position < startPosition + ((CallGroup) groups.get(i)).getItems().size()) {
				return i;
			} else {
				startPosition += ((CallGroup) groups.get(i)).getItems().size();
			}
		}
		return -1;
	}

	@Override
	public final Object[] getSections() {
		return getSectionTitles();
	}

	// synchronized method which make sure the data set is changed safely, without any conflict
	@Override
	public final void notifyDataSetChanged() {
		try{
			// Exceptions from the notification are printed and swallowed, so callers never see
			// them.
			synchronized(syncLock) {
				super.notifyDataSetChanged();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
