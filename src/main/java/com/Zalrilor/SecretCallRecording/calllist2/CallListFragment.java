/*
 * Shows the call list in a pinned-header AmazingListView backed by a CallListAdapter, with search,
 * a selection mode for sharing or deleting entries, and a full-screen ad before the settings
 * screen. Adapter data reloads on page change, on the refresh callback, on resume and on
 * updateViewEvent broadcasts. onCreateOptionsMenu stores the menu in optionsMenu, and the helper
 * listeners in this package set item visibility on it through these package-private fields. The
 * view and the menu must therefore exist before those listeners run.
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

public final class CallListFragment extends Fragment implements PageSelectionListener, RefreshListener {
	private AmazingListView listView;
	/**
	 * Created in onCreateView. onCreateOptionsMenu, onResume and the helper listeners all
	 * dereference it.
	 */
	CallListAdapter adapter;
	/**
	 * Set in onCreate from getActivity. The cast throws ClassCastException if the host is not a
	 * MainActivity.
	 */
	MainActivity activity;

	/**
	 * The menu last inflated in onCreateOptionsMenu. It is null until then, which
	 * SelectionModeListener checks for.
	 */
	Menu optionsMenu;
	private InterstitialAd interstitialAd;

	/**
	 * The last query applied to the adapter by SearchRunnable. It starts empty, so an empty first
	 * query is not reapplied.
	 */
	String searchQuery = "";
	private int mode;

	/**
	 * Created with the field so that the same receiver instance can be unregistered before each
	 * registration and again in onDestroy.
	 */
	private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);

	@Override
	public void onPageChanged() {
		adapter.refreshData();
	}

	@Override
	public void onRefresh() {
		adapter.refreshData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mode = 0;
		activity = (MainActivity) getActivity();
		activity.setResumeListener(this);
		activity.setPageListener(this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clears the menu so that inflating R.menu.main does not add a second copy of its items.
		menu.clear();
		inflater.inflate(R.menu.main, menu);
		optionsMenu = menu;
		// Sets the items to match the adapter's current mode. In selection mode, share and delete
		// are shown, setting and search are hidden, and the action-bar icon becomes ic_back.
		if (adapter.isSelectionMode()) {
			menu.findItem(R.id.setting).setVisible(false);
			menu.findItem(R.id.search).setVisible(false);
			menu.findItem(R.id.back).setVisible(false);
			menu.findItem(R.id.share).setVisible(true);
			menu.findItem(R.id.delete).setVisible(true);

			activity.getActionBar().setIcon(getResources().getDrawable(R.drawable.ic_back));

		} else {
			activity.getActionBar().setTitle(getString(R.string.app_name));
			activity.getActionBar().setIcon(getResources().getDrawable(R.drawable.ic_launcher));

			menu.findItem(R.id.setting).setVisible(true);
			menu.findItem(R.id.search).setVisible(true);
			menu.findItem(R.id.back).setVisible(false);
			menu.findItem(R.id.share).setVisible(false);
			menu.findItem(R.id.delete).setVisible(false);
			menu.findItem(R.id.select_all).setVisible(false);
		}

		// Each menu build attaches a fresh SearchView. It is collapsed and iconified so search
		// starts closed, and its text changes go to SearchQueryListener.
		MenuItem searchItem = menu.findItem(R.id.search);
		SearchView searchView = new SearchView(getActivity()
				.getActionBar().getThemedContext());
		MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
		searchItem.collapseActionView();
		MenuItemCompat.setActionView(searchItem, searchView);
		if (!searchView.isIconified()) {
			searchView.setIconified(true);
		}
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// Requesting an options menu here is what makes onCreateOptionsMenu run for this
			// fragment.
			setHasOptionsMenu(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		View rootView = inflater.inflate(R.layout.list_call, container, false);

		listView = (AmazingListView) rootView.findViewById(R.id.listview_call);
		final View pinnedHeaderView = LayoutInflater.from(getActivity())
				.inflate(R.layout.item_composer_header, listView, false);
		listView.setPinnedHeaderView(pinnedHeaderView);

		adapter = new CallListAdapter(activity, mode);
		listView.setAdapter(adapter);
		// selectionListener updates the menu whenever a selection-mode change comes back through
		// the callback.
		adapter.setResultCallback(selectionListener);

		// Failures in ad setup are printed and swallowed. interstitialAd then stays null or
		// unloaded, and onOptionsItemSelected opens settings directly.
		try {
			FragmentActivity context = getActivity();
			interstitialAd = new InterstitialAd(context);
			interstitialAd.setAdUnitId(getString(R.string.ads_id_full));

			// Create ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Begin loading the interstitial.
			interstitialAd.loadAd(adRequest);
			// When the ad closes, AdClosedListener opens settings, which completes the path
			// started by the setting item.
			interstitialAd.setAdListener((new AdClosedListener(CallListFragment.this)));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (activity != null) {
			// The pager can rebuild this view, so the last view's registration goes first.
			LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
			// Listens only for MainActivity.updateViewEvent local broadcasts, which
			// RefreshReceiver turns into adapter reloads.
			LocalBroadcastManager.getInstance(activity).registerReceiver(refreshReceiver, new IntentFilter(MainActivity.updateViewEvent));
		}

		return rootView;
	}

	@Override
	public void onDestroy() {
		try {
			if (activity != null) {
				LocalBroadcastManager.getInstance(activity).unregisterReceiver(refreshReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.setting:
			// Shows the ad only if it has finished loading. Otherwise settings opens at once, so
			// the setting item never waits on the ad.
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Intent intent = new Intent(getActivity(), SettingActivity.class);
				startActivity(intent);
			}
			break;
		// Toggles selection mode, then sets the items to match the new state. select_all is hidden
		// on exit and left as is on entry.
		case R.id.back: {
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
		}
			break;
		case R.id.share: {
			adapter.shareSelected();
		}
			break;
		// Asks the adapter to confirm deletion of the selected entries, then sets the title and
		// menu back to normal mode.
		case R.id.delete: {
			adapter.confirmDeleteSelected();
			activity.getActionBar().setTitle(getString(R.string.app_name));
			optionsMenu.findItem(R.id.setting).setVisible(true);
			optionsMenu.findItem(R.id.search).setVisible(true);
			optionsMenu.findItem(R.id.back).setVisible(false);
			optionsMenu.findItem(R.id.share).setVisible(false);
			optionsMenu.findItem(R.id.delete).setVisible(false);
			optionsMenu.findItem(R.id.select_all).setVisible(false);
		}
			break;
		// The home icon, which is ic_back in selection mode, toggles selection mode the same way
		// the back item does.
		case android.R.id.home: {
			adapter.toggleSelectionMode();
			if (adapter.isSelectionMode()) {
				optionsMenu.findItem(R.id.setting).setVisible(false);
				optionsMenu.findItem(R.id.search).setVisible(false);
				optionsMenu.findItem(R.id.back).setVisible(false);
				optionsMenu.findItem(R.id.share).setVisible(true);
				optionsMenu.findItem(R.id.delete).setVisible(true);
			} else {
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
		}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		// Reloads data on each resume, then takes focus so that the view's key listener receives
		// the back key.
		adapter.refreshData();
		if (getView() != null) {
			getView().setFocusableInTouchMode(true);
			getView().requestFocus();
			getView().setOnKeyListener(new BackKeyListener(this));
			super.onResume();
		}
	}

	ResultCallback selectionListener = new SelectionModeListener(this);
}
