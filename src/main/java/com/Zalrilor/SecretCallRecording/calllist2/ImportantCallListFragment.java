/*
 * Shows one pager page of recorded calls through a CallListAdapter built for list type 3, and
 * keeps the action bar menu matched to the adapter's selection mode. onCreate registers the
 * fragment with the hosting MainActivity. onCreateView builds the list, adapter, interstitial ad
 * and local broadcast receiver, and onCreateOptionsMenu inflates the menu and stores it. The
 * package-private fields activity, adapter, optionsMenu and query are shared with the Important*
 * helper listeners, which switch the menu between the normal items (setting, search) and the
 * selection items (share, delete). adapter is only assigned in onCreateView, so the refresh
 * callbacks and menu creation need the view to exist first.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.Zalrilor.SecretCallRecording.MainActivity;
import com.Zalrilor.SecretCallRecording.R;
import com.Zalrilor.SecretCallRecording.SettingActivity;
import com.Zalrilor.SecretCallRecording.PageSelectionListener;
import com.Zalrilor.SecretCallRecording.RefreshListener;
import com.Zalrilor.SecretCallRecording.calllist.CallListAdapter;
import com.Zalrilor.SecretCallRecording.calllist.ResultCallback;
import com.foound.widget.AmazingListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Call list page for list type 3, with search, multi-select share/delete and
 * an interstitial ad before the settings screen.
 */
public final class ImportantCallListFragment extends Fragment implements
		PageSelectionListener, RefreshListener {
	/**
	 * Hosting activity captured in onCreate; the helper listeners read it for the action bar.
	 */
	MainActivity activity;

	/**
	 * Set to 3 in onCreate, before onCreateView passes it to the CallListAdapter constructor.
	 */
	private int listType;
	/**
	 * Stays null until onCreateView; if building it throws, the setting item falls back to opening
	 * SettingActivity directly.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * One receiver per fragment instance, so the unregister calls in onCreateView and onDestroy
	 * find the same object that was registered.
	 */
	private BroadcastReceiver refreshReceiver = new ImportantRefreshReceiver(this);

	private AmazingListView listView;
	Menu optionsMenu;
	/**
	 * Given to the adapter as its result callback, so selection mode changes reported by the
	 * adapter reach the menu.
	 */
	ResultCallback selectionListener = new ImportantSelectionModeListener(this);
	private static int sequence = 0;
	CallListAdapter adapter;
	/**
	 * Last search text; ImportantSearchQueryListener compares new text with it ignoring case, so
	 * while it holds "ab" a change to "AB" starts no filter, and with the initial "" an empty box
	 * starts none either.
	 */
	String query = "";

	@Override
	public void onPageChanged() {

		// Reloads the list when the pager reports a page change; adapter must already exist from
		// onCreateView.
		adapter.refreshData();

	}

	@Override
	public void onRefresh() {
		// Same reload, reached through the resume listener registration made in onCreate.
		adapter.refreshData();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.listType = 3;
		// The cast throws ClassCastException under any activity that is not a MainActivity.
		this.activity = (MainActivity) getActivity();
		// Both registrations hand this fragment to the activity, which can then call onRefresh and
		// onPageChanged.
		activity.setResumeListener(this);
		activity.setPageListener(this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first leaves only the items inflated next, so repeated menu creation never
		// stacks duplicate copies of R.menu.main.
		menu.clear();
		inflater.inflate(R.menu.main, menu);
		// Kept for the listeners, which toggle items later; until this runs optionsMenu is null,
		// which ImportantSelectionModeListener checks for.
		optionsMenu = menu;
		// Rebuilds the layout for the adapter's current mode. For example, if the menu is
		// recreated while items are selected, share and delete are shown, setting and search are
		// hidden, and the home button shows the back icon.
		if (adapter.isSelectionMode()) {
			menu.findItem(R.id.setting).setVisible(false);
			menu.findItem(R.id.search).setVisible(false);
			menu.findItem(R.id.back).setVisible(false);
			menu.findItem(R.id.share).setVisible(true);
			menu.findItem(R.id.delete).setVisible(true);
			activity.getActionBar().setIcon(
					getResources().getDrawable(R.drawable.ic_back));

		} else {
			// Normal mode: app name title, launcher icon, and only setting and search visible.
			activity.getActionBar().setTitle(getString(R.string.app_name));
			activity.getActionBar().setIcon(
					getResources().getDrawable(R.drawable.ic_launcher));
			menu.findItem(R.id.setting).setVisible(true);
			menu.findItem(R.id.search).setVisible(true);
			menu.findItem(R.id.back).setVisible(false);
			menu.findItem(R.id.share).setVisible(false);
			menu.findItem(R.id.delete).setVisible(false);
			menu.findItem(R.id.select_all).setVisible(false);
		}

		// Create the search view
		MenuItem searchItem = menu.findItem(R.id.search);
		// A new SearchView is built on every menu creation, using the action bar's themed context
		// so that it matches the bar.
		SearchView searchView = new SearchView(getActivity().getActionBar()
				.getThemedContext());
		MenuItemCompat.setShowAsAction(searchItem,
				MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Collapsing here and iconifying below make the search start as a plain icon each time the
		// menu is rebuilt, instead of an open text field.
		searchItem.collapseActionView();
		MenuItemCompat.setActionView(searchItem, searchView);

		if (!searchView.isIconified()) {
			searchView.setIconified(true);
		}

		// Detect SearchView query changes
		searchView
				.setOnQueryTextListener(new ImportantSearchQueryListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		try {
			// Without this, the framework would not call onCreateOptionsMenu or
			// onOptionsItemSelected for this fragment.
			setHasOptionsMenu(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		View rootView = inflater.inflate(R.layout.list_call, container, false);

		listView = (AmazingListView) rootView.findViewById(R.id.listview_call);
		// The header is inflated with the list as parent for its layout parameters, but it is not
		// attached (false).
		listView.setPinnedHeaderView(LayoutInflater.from(getActivity()).inflate(
				R.layout.item_composer_header, listView, false));
		// A new adapter is made on each view creation; the refresh callbacks, the receiver and the
		// listeners all reach it through this field.
		adapter = new CallListAdapter(activity, listType);
		listView.setAdapter(adapter);
		adapter.setResultCallback(selectionListener);
		try{
			// This local hides the activity field only inside the try block; the receiver
			// registration below uses the field again.
			FragmentActivity activity = getActivity();
			interstitialAd = new InterstitialAd(activity);
			interstitialAd.setAdUnitId(getString(R.string.ads_id_full));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		
			// When the shown ad is closed, this listener opens SettingActivity, completing the
			// setting item's path.
			interstitialAd.setAdListener(new ImportantAdClosedListener(this));
		}catch(Exception e){
			e.printStackTrace();
		}

		// Uses the activity field set in onCreate.
		if (activity != null){
			// The pager can rebuild this view, so the last view's registration goes first.
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
			LocalBroadcastManager.getInstance(activity)
					.registerReceiver(
							refreshReceiver,
							new IntentFilter(MainActivity.updateViewEvent));
		}
		return rootView;
	}

	
	@Override
	public void onDestroy() {
		// Unregisters the same refreshReceiver object; a failure only prints a stack trace, so
		// super.onDestroy still runs.
		try {
			if (activity != null) {
				LocalBroadcastManager.getInstance(activity).unregisterReceiver(
						refreshReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every case breaks out to super.onOptionsItemSelected, so the method returns whatever the
		// superclass returns, even for handled items.
		switch (item.getItemId()) {
		case R.id.setting:
			// 已加载插页广告时先显示广告，否则直接开启设置activity
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Intent intent = new Intent(getActivity(),
						SettingActivity.class);
				startActivity(intent);
			}

			break;
		// In selection mode the home button carries the back icon. Tapping it toggles the mode,
		// and the menu is then set to match the new state.
		case android.R.id.home:
			adapter.toggleSelectionMode();
			if (adapter.isSelectionMode()) {
				optionsMenu.findItem(R.id.setting).setVisible(false);
				optionsMenu.findItem(R.id.search).setVisible(false);
				optionsMenu.findItem(R.id.back).setVisible(false);
				optionsMenu.findItem(R.id.share).setVisible(true);
				optionsMenu.findItem(R.id.delete).setVisible(true);

			} else {
				// In the non-selection branch, a failure while updating the title or menu only
				// prints a stack trace.
				try {
					activity.getActionBar().setTitle(getString(R.string.app_name));
					optionsMenu.findItem(R.id.setting).setVisible(true);
					optionsMenu.findItem(R.id.search).setVisible(true);
					optionsMenu.findItem(R.id.back).setVisible(false);
					optionsMenu.findItem(R.id.share).setVisible(false);
					optionsMenu.findItem(R.id.delete).setVisible(false);
					optionsMenu.findItem(R.id.select_all).setVisible(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;
		// Same toggle and menu update as the home case.
		case R.id.back:
			adapter.toggleSelectionMode();
			if (adapter.isSelectionMode()) {
				optionsMenu.findItem(R.id.setting).setVisible(false);
				optionsMenu.findItem(R.id.search).setVisible(false);
				optionsMenu.findItem(R.id.back).setVisible(false);
				optionsMenu.findItem(R.id.share).setVisible(true);
				optionsMenu.findItem(R.id.delete).setVisible(true);

			} else {
				activity.getActionBar().setTitle(getString(R.string.app_name));
				optionsMenu.findItem(R.id.setting).setVisible(true);
				optionsMenu.findItem(R.id.search).setVisible(true);
				optionsMenu.findItem(R.id.back).setVisible(false);
				optionsMenu.findItem(R.id.share).setVisible(false);
				optionsMenu.findItem(R.id.delete).setVisible(false);
				optionsMenu.findItem(R.id.select_all).setVisible(false);
			}

			break;
		case R.id.share:
			// Sharing leaves the selection mode and the menu as they are.
			adapter.shareSelected();

			break;
		case R.id.delete:

			// The menu is switched back to the normal layout as soon as this call returns.
			adapter.confirmDeleteSelected();
			activity.getActionBar().setTitle(getString(R.string.app_name));
			optionsMenu.findItem(R.id.setting).setVisible(true);
			optionsMenu.findItem(R.id.search).setVisible(true);
			optionsMenu.findItem(R.id.back).setVisible(false);
			optionsMenu.findItem(R.id.share).setVisible(false);
			optionsMenu.findItem(R.id.delete).setVisible(false);
			optionsMenu.findItem(R.id.select_all).setVisible(false);

			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		// The list is reloaded on every resume, before the view check.
		adapter.refreshData();
		if (getView() != null) {

			// The root view must be focusable and focused to receive the back key for
			// ImportantBackKeyListener.
			getView().setFocusableInTouchMode(true);
			getView().requestFocus();
			// A new back key listener replaces the previous one on each resume.
			getView().setOnKeyListener(new ImportantBackKeyListener(this));
			super.onResume();
		}
	}

}
