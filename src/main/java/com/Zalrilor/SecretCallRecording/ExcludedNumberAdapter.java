package com.Zalrilor.SecretCallRecording;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Rows of the excluded numbers. A row's remove button takes its number out of the database, then
 * the list is loaded again.
 */
final class ExcludedNumberAdapter extends ArrayAdapter<String> implements View.OnClickListener {

	ExcludedNumberAdapter(Context context, ArrayList<String> numbers) {
		super(context, R.layout.item_excluded_number, R.id.tv_number, numbers);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		View remove = row.findViewById(R.id.btn_remove);
		remove.setTag(getItem(position));
		remove.setOnClickListener(this);
		return row;
	}

	@Override
	public final void onClick(View view) {
		CallRecorderApplication.getDatabase().removeExcludedNumber((String) view.getTag());
		clear();
		addAll(CallRecorderApplication.getDatabase().fetchExcludedNumbers());
	}
}
