package com.Zalrilor.SecretCallRecording;

//told by MainActivity when it resumes
public interface RefreshListener {
	void onRefresh();
}
