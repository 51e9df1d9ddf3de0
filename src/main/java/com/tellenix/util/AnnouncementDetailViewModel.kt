/*
 * Holds one announcement for a detail screen. init copies the id, title, message, image URL and
 * voice message URI, creates two ActionButton holders and keeps a reference to the
 * AnnouncementsViewModel companion, whose shared audio state the screen can read.
 */
package com.tellenix.util

import androidx.lifecycle.ViewModel

class AnnouncementDetailViewModel : ViewModel() {
	lateinit var announcementId: String
		private set
	lateinit var title: String
		private set
	lateinit var message: String
		private set

	lateinit var imageUrl: String
		private set
	lateinit var voiceMessageUri: String
		private set

	lateinit var action1: ActionButton
		private set
	lateinit var action2: ActionButton
		private set
	lateinit var announcementsViewModelCompanion: AnnouncementsViewModel.Companion
		private set

	/** Must be called before the layout is bound: the lateinit members are assigned only here. */
	fun init(announcementId: String, title: String, message: String, imageUrl: String, voiceMessageUri: String) {
		this.announcementId = announcementId
		this.title = title
		this.message = message
		this.imageUrl = imageUrl
		this.voiceMessageUri = voiceMessageUri
		action1 = ActionButton()
		action2 = ActionButton()
		announcementsViewModelCompanion = AnnouncementsViewModel
	}

	/**
	 * Inner, so each button belongs to this view model instance.
	 */
	inner class ActionButton
}
