package com.Zalrilor.SecretCallRecording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import com.Zalrilor.SecretCallRecording.calllist.CallListAdapter;
import com.Zalrilor.SecretCallRecording.database.CallDatabase;
import com.Zalrilor.SecretCallRecording.model.CallRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private CallDatabase database;

	@Before
	public void setUp() {
		// AsyncTasks run at once on the calling thread, so loads finish within idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		database = CallRecorderApplication.getDatabase();
	}

	private CallRecord insert(String name, String number, String date, int direction) throws Exception {
		CallRecord call = new CallRecord();
		call.setContactName(name);
		call.setPhoneNumber(number);
		call.setDate(date);
		call.setTime("10:00");
		call.setDirection(direction);
		// A real file lets deletes be checked by whether it exists.
		File file = File.createTempFile("call", ".mp3");
		call.setFilePath(file.getPath());
		call.setAvatar("0");
		call.setDuration("01:00");
		// Calls are inserted before start, so the first load sees them.
		return database.insertCall(call);
	}

	private void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView list(int page) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Without smooth scrolling the page is current after one idle.
		pager.setCurrentItem(page, false);
		idle();
		// This is the tag FragmentPagerAdapter gives its pages.
		Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
		ListView list = (ListView) fragment.getView().findViewById(R.id.listview_call);
		// A fixed 480 by 2000 layout makes the list create child views for the rows read; an
		// unlaid list has no children.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		return list;
	}

	private static ArrayList<String> names(ListView list) {
		ArrayList<String> names = new ArrayList<String>();
		// Only laid-out rows count, which is enough for these short lists.
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_contact_name)).getText().toString());
		}
		return names;
	}

	private static String header(ListView list, int row) {
		TextView header = (TextView) list.getChildAt(row).findViewById(R.id.header);
		// A row shows its header only when it starts a date; otherwise this returns null.
		return header.getVisibility() == View.VISIBLE ? header.getText().toString() : null;
	}

	private void confirmLatestDialog() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void startShowsFourPagesGroupedUnderDates() throws Exception {
		insert("Ann", "111", "01 02 2026", 0);
		insert("Bob", "222", "01 02 2026", 1);
		insert("Cid", "333", "03 02 2026", 1);
		start();
		// The pages are all, outgoing, incoming and important.
		assertEquals(4, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
		ListView all = list(0);
		// The newest date comes first, and within a date the later insert comes first.
		assertEquals("[Cid, Bob, Ann]", names(all).toString());
		assertNotNull(header(all, 0));
		assertNotNull(header(all, 1));
		// Ann shares Bob's date, so only Bob's row starts that date.
		assertEquals(null, header(all, 2));
		assertFalse(header(all, 0).equals(header(all, 1)));
		// Direction 0 shows the out icon and 1 the in icon.
		assertEquals(R.drawable.ic_out_call, shadowOf(((ImageView) all.getChildAt(2).findViewById(R.id.image_call_type)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ic_in_call, shadowOf(((ImageView) all.getChildAt(1).findViewById(R.id.image_call_type)).getDrawable()).getCreatedFromResId());
		assertEquals("[Ann]", names(list(1)).toString());
		assertEquals("[Cid, Bob]", names(list(2)).toString());
		assertEquals(0, list(3).getChildCount());
	}

	@Test
	public void searchFiltersByNameOrNumberKeepingTheDates() throws Exception {
		insert("Ann", "111", "01 02 2026", 0);
		insert("Bob", "222", "01 02 2026", 1);
		insert("Anna", "333", "02 02 2026", 1);
		start();
		ListView all = list(0);
		SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.search).getActionView();
		// Case is ignored, so aNn matches both Ann and Anna.
		search.setQuery("aNn", false);
		idle();
		assertEquals("[Anna, Ann]", names(list(0)).toString());
		// Filtered rows keep their date headers.
		assertNotNull(header(all, 1));
		// Numbers match by substring.
		search.setQuery("22", false);
		idle();
		assertEquals("[Bob]", names(all).toString());
		assertNotNull(header(all, 0));
		search.setQuery("zzz", false);
		idle();
		// No match leaves the list empty, with no header row.
		assertEquals(0, list(0).getChildCount());
	}

	@Test
	public void adapterPositionsAndSectionsStayInRange() throws Exception {
		insert("Ann", "111", "01 02 2026", 0);
		insert("Bob", "222", "01 02 2026", 1);
		insert("Cid", "333", "02 02 2026", 1);
		start();
		CallListAdapter adapter = (CallListAdapter) list(0).getAdapter();
		// Rows are Cid 0, Bob 1 and Ann 2 under two dates.
		assertEquals(2, adapter.getSections().length);
		// A section below 0 clamps to the first row, and one past the end to the last section's
		// row.
		assertEquals(0, adapter.getPositionForSection(-1));
		assertEquals(1, adapter.getPositionForSection(1));
		assertEquals(1, adapter.getPositionForSection(5));
		assertEquals(1, adapter.getSectionForPosition(2));
		// Past the last row the section is -1 and the item null, with nothing thrown.
		assertEquals(-1, adapter.getSectionForPosition(3));
		assertEquals("Bob", ((CallRecord) adapter.getItem(1)).getContactName());
		assertEquals(null, adapter.getItem(3));
	}

	@Test
	public void favouriteFromTheRowShowsOnTheImportantPage() throws Exception {
		insert("Ann", "111", "01 02 2026", 0);
		start();
		// Favouriting from the row puts the call on page 3, and a second tap takes it off.
		list(0).getChildAt(0).findViewById(R.id.ll_favorite).performClick();
		idle();
		assertEquals("[Ann]", names(list(3)).toString());
		list(3).getChildAt(0).findViewById(R.id.ll_favorite).performClick();
		idle();
		assertEquals(0, list(3).getChildCount());
	}

	private PopupMenu openItemMenu() {
		list(0).getChildAt(0).findViewById(R.id.ll_item_menu).performClick();
		return ShadowPopupMenu.getLatestPopupMenu();
	}

	@Test
	public void itemMenuCallsSharesExcludesAndDeletes() throws Exception {
		CallRecord call = insert("Ann", "111", "01 02 2026", 0);
		start();
		openItemMenu().getMenu().performIdentifierAction(R.id.menu_call, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, intent.getAction());
		// The stored number is passed as a tel: URI.
		assertEquals("tel:111", intent.getDataString());

		openItemMenu().getMenu().performIdentifierAction(R.id.menu_share, 0);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, intent.getAction());

		openItemMenu().getMenu().performIdentifierAction(R.id.menu_detail, 0);
		// Detail starts no activity.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		PopupMenu menu = openItemMenu();
		// The exclude item toggles, and its title follows the state.
		assertEquals(activity.getString(R.string.options_exclude), menu.getMenu().findItem(R.id.menu_ignore).getTitle());
		menu.getMenu().performIdentifierAction(R.id.menu_ignore, 0);
		assertTrue(database.fetchExcludedNumbers().contains("111"));
		menu = openItemMenu();
		assertEquals(activity.getString(R.string.included_list), menu.getMenu().findItem(R.id.menu_ignore).getTitle());
		menu.getMenu().performIdentifierAction(R.id.menu_ignore, 0);
		assertFalse(database.fetchExcludedNumbers().contains("111"));

		openItemMenu().getMenu().performIdentifierAction(R.id.menu_del, 0);
		// The negative button keeps the call.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(1, list(0).getChildCount());
		openItemMenu().getMenu().performIdentifierAction(R.id.menu_del, 0);
		confirmLatestDialog();
		assertEquals(0, list(0).getChildCount());
		// Delete removes the file as well as the row.
		assertFalse(new File(call.getFilePath()).exists());
	}

	@Test
	public void selectionModeSharesAndDeletesSeveral() throws Exception {
		CallRecord ann = insert("Ann", "111", "01 02 2026", 0);
		insert("Bob", "222", "01 02 2026", 1);
		CallRecord cid = insert("Cid", "333", "01 02 2026", 1);
		start();
		ListView all = list(0);
		// A long click enters selection mode with that row selected, and the menu swaps settings
		// for share.
		all.getChildAt(0).performLongClick();
		idle();
		assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.share).isVisible());
		assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.setting).isVisible());
		// In selection mode a tap selects Ann instead of opening the player, so Cid and Ann are
		// shared.
		list(0).getChildAt(2).performClick();
		idle();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		shadowOf(activity).clickMenuItem(R.id.share);
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

		shadowOf(activity).clickMenuItem(R.id.delete);
		confirmLatestDialog();
		// Only the unselected Bob remains, and selection mode ends after delete.
		assertEquals("[Bob]", names(list(0)).toString());
		assertFalse(new File(ann.getFilePath()).exists());
		assertFalse(new File(cid.getFilePath()).exists());
		assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.setting).isVisible());
		// out of selection mode a tap opens the player again
		list(0).getChildAt(0).performClick();
		assertEquals(FilePlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void selectionModeIsLeftByBackKeyTitleAndHome() throws Exception {
		insert("Ann", "111", "01 02 2026", 0);
		start();
		ListView all = list(0);
		all.getChildAt(0).performLongClick();
		idle();
		View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
		// Back sent to the page leaves selection mode and hides the checkboxes.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.setting).isVisible());
		assertEquals(View.GONE, list(0).getChildAt(0).findViewById(R.id.checkbox_selected).getVisibility());

		list(0).getChildAt(0).performLongClick();
		idle();
		// The platform title view is found by its id in the android package.
		activity.findViewById(activity.getResources().getIdentifier("action_bar_title", "id", "android")).performClick();
		idle();
		assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.setting).isVisible());

		list(0).getChildAt(0).performLongClick();
		idle();
		shadowOf(activity).clickMenuItem(android.R.id.home);
		idle();
		assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.setting).isVisible());
		assertEquals(View.GONE, list(0).getChildAt(0).findViewById(R.id.checkbox_selected).getVisibility());

		// an action bar whose title lacks the platform id still enters selection mode
		activity.findViewById(activity.getResources().getIdentifier("action_bar_title", "id", "android")).setId(View.NO_ID);
		// Selection mode must not depend on finding the title view.
		list(0).getChildAt(0).performLongClick();
		idle();
		assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.share).isVisible());
	}

	@Test
	public void aPageRebuiltByThePagerRefreshesOncePerChange() throws Exception {
		start();
		// Visiting page 3 lets the pager drop page 0, so list(0) below returns a rebuilt page.
		list(3);
		final int[] refreshes = {0};
		list(0).getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				refreshes[0]++;
			}
		});
		insert("Ann", "111", "01 02 2026", 0);
		idle();
		// One insert gives exactly one refresh on the rebuilt page.
		assertEquals(1, refreshes[0]);
	}

	@Test
	public void recordOpenedFromTheListPlaysAndItsDeleteReloadsTheList() throws Exception {
		CallRecord call = insert("Ann", "111", "01 02 2026", 0);
		// The player shadow treats the temp file as a 60000 ms recording.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(call.getFilePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
		start();
		list(0).getChildAt(0).performClick();
		// Robolectric does not start activities, so the recorded intent is launched by hand.
		FilePlayActivity player = Robolectric.buildActivity(FilePlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		idle();
		assertTrue(player.mediaPlayer.isPlaying());
		player.findViewById(R.id.btn_delete).performClick();
		confirmLatestDialog();
		// Delete in the player ends it, and the list reloads empty.
		assertTrue(player.isFinishing());
		assertFalse(new File(call.getFilePath()).exists());
		assertEquals(0, list(0).getChildCount());
	}

	@Test
	public void callsSavedOrMarkedInTheBackgroundShowOnResume() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
		// A call saved while the list is paused shows on the incoming page after resume.
		controller.pause();
		CallReceiverTest.incomingCall("555");
		controller.resume();
		idle();
		assertEquals(1, list(2).getChildCount());
		list(0).getChildAt(0).performClick();
		FilePlayActivity player = Robolectric.buildActivity(FilePlayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// A favourite made in the player while the list is paused shows on page 3 after resume.
		controller.pause();
		player.findViewById(R.id.btn_favorite).performClick();
		controller.resume();
		idle();
		assertEquals(1, list(3).getChildCount());
	}

	@Test
	public void settingsOpenAtOnceWithoutALoadedAd() {
		start();
		shadowOf(activity).clickMenuItem(R.id.setting);
		// Settings open at once, with no ad load to wait for.
		assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void searchingTheSampleWordMakesFiveHundredEntries() {
		start();
		SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.search).getActionView();
		// This query itself adds the entries; the count covers every saved date.
		search.setQuery("tohcreatedata", false);
		idle();
		database.loadCalls((String[]) database.getCallDates().toArray(new String[0]));
		int count = 0;
		for (Object group : database.getAllCalls()) {
			count += ((com.Zalrilor.SecretCallRecording.model.CallGroup) group).getItems().size();
		}
		assertEquals(500, count);
	}
}
