package com.Zalrilor.SecretCallRecording;

//told by MainActivity when the pager shows another page
public interface PageSelectionListener {
	void onPageChanged();
}
