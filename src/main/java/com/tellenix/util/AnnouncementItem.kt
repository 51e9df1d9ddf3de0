package com.tellenix.util

import android.graphics.Bitmap
import androidx.lifecycle.LiveData

class AnnouncementItem {
	lateinit var id: String
		private set
	lateinit var title: String
		private set
	lateinit var message: String
		private set
	lateinit var icon: LiveData<Bitmap>
		private set
	lateinit var voiceMessageUri: String
		private set
	/**
	 * The only nullable property; when it is null, onClick does nothing.
	 */
	private var actionUri: String? = null

	/** Must be called before the item is bound: the lateinit members are assigned only here. */
	fun init(id: String, title: String, message: String, icon: LiveData<Bitmap>, voiceMessageUri: String, actionUri: String?) {
		this.id = id
		this.title = title
		this.message = message
		this.icon = icon
		this.voiceMessageUri = voiceMessageUri
		this.actionUri = actionUri
	}

	fun onClick() {
		if(actionUri != null)
			TODO("launch action")
	}

	/** Keeps the dismissed announcement's id in the announcements' local storage. */
	fun dismiss() {
		LocalStorage.named(LocalStorage.Group.ANNOUNCEMENTS, WaveApp.instance()!!).edit()
			.put(LocalStorage.Key.BoolKey(id), true).apply()
	}

}
