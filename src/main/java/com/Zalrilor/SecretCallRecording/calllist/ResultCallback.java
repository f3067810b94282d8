package com.Zalrilor.SecretCallRecording.calllist;

public interface ResultCallback {
  void onChanged(boolean selectionMode);
}
