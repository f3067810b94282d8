package com.Zalrilor.SecretCallRecording.calllist;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.Zalrilor.SecretCallRecording.R;
import com.Zalrilor.SecretCallRecording.calllist2.CallListFragment;
import com.Zalrilor.SecretCallRecording.calllist2.ImportantCallListFragment;
import com.Zalrilor.SecretCallRecording.calllist2.IncomingCallListFragment;
import com.Zalrilor.SecretCallRecording.calllist2.OutgoingCallListFragment;

public final class CallPagerAdapter extends FragmentPagerAdapter {
  Context context;
  
  private String[] titles = new String[4];
  
  public CallPagerAdapter(Context context, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.context = context;
    this.titles[0] = context.getString(R.string.pager_title_all);
    this.titles[1] = context.getString(R.string.pager_title_out);
    this.titles[2] = context.getString(R.string.pager_title_in);
    this.titles[3] = context.getString(R.string.pager_title_important);
  }
  
  @Override
  public final int getCount() {
    return this.titles.length;
  }
  
  @Override
  public final Fragment getItem(int position) {
    switch (position) {
      default:
        return new CallListFragment();
      case 1:
        return new OutgoingCallListFragment();
      case 0:
        return new CallListFragment();
      case 2:
        return new IncomingCallListFragment();
      case 3:
        break;
    } 
    return new ImportantCallListFragment();
  }
  
  @Override
  public final CharSequence getPageTitle(int position) {
    return this.titles[position];
  }
}
