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

	fun onClick() {
		if(actionUri != null)
			TODO("launch action")
	}

	fun dismiss() {
		TODO("blacklist id in local storage")
	}

}
