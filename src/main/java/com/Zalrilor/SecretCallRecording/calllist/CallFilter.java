/*
 * Narrows the adapter's call groups to the records whose contact name or phone number contains a
 * search key, keeping each record under its group title. performFiltering builds a new list of
 * groups from adapter.sourceGroups and counts its records. publishResults then swaps that list
 * into adapter.groups and refreshes the list, leaving sourceGroups untouched.
 */
package com.Zalrilor.SecretCallRecording.calllist;

import android.widget.Filter;

import com.Zalrilor.SecretCallRecording.model.CallGroup;
import com.Zalrilor.SecretCallRecording.model.CallRecord;

import java.util.ArrayList;
import java.util.Locale;

//class implement Filter so we can filter data show for the list view
final class CallFilter extends Filter{
	
	final CallListAdapter adapter;

	CallFilter(CallListAdapter adapter) {
		this.adapter = adapter;
	}

	//filter the adapter and return the filter result
	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults oReturn = new FilterResults();
		ArrayList results = new ArrayList();
		String likeKey = constraint == null ? null : constraint.toString().toLowerCase(Locale.US);
		// A null or empty key keeps every source group as it is, with the same group objects.
		if(constraint == null || constraint.length() == 0 || (likeKey != null && likeKey.equals(""))) {
			results.addAll(adapter.sourceGroups);
		} else {
			for(int i = 0; i < adapter.sourceGroups.size(); i++) {
				CallGroup group = (CallGroup) adapter.sourceGroups.get(i);
				String groupKey = group.getTitle();
				for(int j = 0; j < group.getItems().size(); j++) {
					CallRecord record = (CallRecord) group.getItems().get(j);
					String name = record.getContactName().toLowerCase(Locale.US);
					String phone = record.getPhoneNumber().toLowerCase(Locale.US);
					if(name.contains(likeKey) || phone.contains(likeKey)) {
						// A match joins the last result group while that group's title equals this
						// group's title; otherwise a new group starts. For example, source A[x,y],
						// B[z] with x and z matching gives A[x], B[z].
						if(results.size() == 0 || !((CallGroup) results.get(results.size() - 1)).getTitle().equals(groupKey)) {
							CallGroup newGroup = new CallGroup();
							newGroup.setTitle(groupKey);
							newGroup.getItems().add(record);
							results.add(newGroup);
						} else {
							((CallGroup) results.get(results.size() -1)).getItems().add(record);
						}
					}
				}
			}
		}
		// The count is the number of records, not of groups.
		int c = 0;
		for(int i = 0; i < results.size(); i++) {
			c += ((CallGroup) results.get(i)).getItems().size();
		}
		oReturn.count = c;
		oReturn.values = results;
		return oReturn;
	}

	//set result to the list view
	@Override
	protected final void publishResults(CharSequence constraint, FilterResults results) {
		adapter.groups = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
	}
	
}
