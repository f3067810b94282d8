package com.Zalrilor.SecretCallRecording.model;

import java.io.Serializable;

//one recorded call, as CallDatabase stores it
public final class CallRecord implements Serializable {
	/**
	 * Serializable, so a whole record can travel in an Intent extra or Bundle. Every field is a
	 * plain value.
	 */
	private long callId;
	private String contactName;
	private String phoneNumber;
	private int important; // 1 when the call is a favourite
	/**
	 * Date and time are kept as display text. The numeric value is in timestamp.
	 */
	private String date;
	private String filePath;
	private int phoneState;
	private int exclude;
	private String fileName;
	/**
	 * A long, so sizes beyond the int range still fit.
	 */
	private long fileSize;
	private int direction; // 0 outgoing, 1 incoming
	private String time;
	private long timestamp;
	private String avatar; // "1" when the contact has a photo
	/**
	 * Text, not a number. CallUtils.getDuration builds strings like 02:05.
	 */
	private String duration; // the duration text shown in the list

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

	public final int getImportant() {
		return important;
	}

	public final void setImportant(int important) {
		this.important = important;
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

	public final int getPhoneState() {
		return phoneState;
	}

	public final void setPhoneState(int phoneState) {
		this.phoneState = phoneState;
	}

	public final int getExclude() {
		return exclude;
	}

	public final void setExclude(int exclude) {
		this.exclude = exclude;
	}

	public final String getFileName() {
		return fileName;
	}

	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public final long getFileSize() {
		return fileSize;
	}

	public final void setFileSize(long fileSize) {
		this.fileSize = fileSize;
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

	public final String getAvatar() {
		return avatar;
	}

	public final void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public final String getDuration() {
		return duration;
	}

	public final void setDuration(String duration) {
		this.duration = duration;
	}
}
