package com.Zalrilor.SecretCallRecording.model;

import java.io.Serializable;

//one recorded call, as CallDatabase stores it
public final class CallRecord implements Serializable {
	private long callId;
	private String contactName;
	private String phoneNumber;
	private int source; // 1 when the call is a favourite
	private String date;
	private String filePath;
	private int type;
	private int state;
	private String fileName;
	private long duration;
	private int direction; // 0 outgoing, 1 incoming
	private String time;
	private long timestamp;
	private String contactKey; // "1" when the contact has a photo
	private String sortKey; // the duration text shown in the list

	public final long getCallId() {
		return callId;
	}

	public final void setCallId(long callId) {
		this.callId = callId;
	}

	public final String getContactName() {
		return contactName;
	}

	public final void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public final String getPhoneNumber() {
		return phoneNumber;
	}

	public final void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public final int getSource() {
		return source;
	}

	public final void setSource(int source) {
		this.source = source;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final String getFilePath() {
		return filePath;
	}

	public final void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final int getState() {
		return state;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final String getFileName() {
		return fileName;
	}

	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public final long getDuration() {
		return duration;
	}

	public final void setDuration(long duration) {
		this.duration = duration;
	}

	public final int getDirection() {
		return direction;
	}

	public final void setDirection(int direction) {
		this.direction = direction;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final String getContactKey() {
		return contactKey;
	}

	public final void setContactKey(String contactKey) {
		this.contactKey = contactKey;
	}

	public final String getSortKey() {
		return sortKey;
	}

	public final void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
}
