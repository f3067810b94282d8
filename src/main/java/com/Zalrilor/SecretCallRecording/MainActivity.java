package com.Zalrilor.SecretCallRecording;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;

import com.Zalrilor.SecretCallRecording.calllist.CallPagerAdapter;
import com.Zalrilor.SecretCallRecording.task.ReloadCallsTask;

//the main screen: four pages of recorded calls
public class MainActivity extends FragmentActivity {
	// the lists show the loaded calls again
	public static String updateViewEvent = "com.Zalrilor.SecretCallRecording.UPDATE_VIEW";
	// the calls are loaded again from the database
	public static String reloadDataEvent = "com.Zalrilor.SecretCallRecording.RELOAD_DATA";

	RefreshListener resumeListener;
	PageSelectionListener pageListener;
	private BroadcastReceiver reloadReceiver = new ReloadDataReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getActionBar().setHomeButtonEnabled(true);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new CallPagerAdapter(this, getSupportFragmentManager()));
		pager.setOnPageChangeListener(new PageChangeListener(this));
		LocalBroadcastManager.getInstance(this).registerReceiver(reloadReceiver, new IntentFilter(reloadDataEvent));
	}

	@Override
	protected void onResume() {
		super.onResume();
		new ReloadCallsTask(this).execute();
		if (resumeListener != null) {
			resumeListener.onRefresh();
		}
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
		super.onDestroy();
	}

	public void setResumeListener(RefreshListener listener) {
		resumeListener = listener;
	}

	public void setPageListener(PageSelectionListener listener) {
		pageListener = listener;
	}
}
