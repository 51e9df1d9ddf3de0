package com.tellenix.util

import androidx.lifecycle.ViewModel

/**
 * Every property is lateinit; reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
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

	inner class ActionButton
}
