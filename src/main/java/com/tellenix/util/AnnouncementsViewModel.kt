/*
 * Keeps one process-wide audio player for announcement voice messages in a companion object and
 * exposes its loading, playing, progress and buffering state as LiveData. Each LiveData uses
 * switchMap on audioPlayerInitialized to reach the player's stream for the current announcementId,
 * so setting true again re-points all of them.
 */
package com.tellenix.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap

class AnnouncementsViewModel {
	companion object {
		private lateinit var audioPlayer: StatefulMediaPlayer
		private val audioPlayerInitialized = liveVar(false)
		private var announcementId = ""

		init {
			audioPlayer = StatefulMediaPlayer()
			audioPlayerInitialized.postValue(true)
		}

		val isLoading: LiveData<Boolean> = audioPlayerInitialized.switchMap {
			if (it)
				audioPlayer.isLoading(announcementId)
			else
				liveVal(true)
		}

		val isPlaying: LiveData<Boolean> = audioPlayerInitialized.switchMap {
			if (it)
				audioPlayer.isPlayPaused(announcementId)
			else
				liveVal(false)
		}

		val playProgress: LiveData<Int> = audioPlayerInitialized.switchMap {
			if (it)
				audioPlayer.getPlayProgress(announcementId)
			else
				liveVal(0)
		}

		private val hasPlayed: LiveData<Boolean> = audioPlayerInitialized.switchMap {
			if (it)
				audioPlayer.announcementHasBeenPlayed(announcementId)
			else
				liveVal(false)
		}.distinctUntilChanged()

		val bufferProgress: LiveData<Int> = audioPlayerInitialized.switchMap {
			if (it)
				audioPlayer.getBufferProgress(announcementId)
			else
				liveVal(0)
		}

		/**
		 * Must run on the main thread, because it sets audioPlayerInitialized through value rather
		 * than postValue.
		 */
		fun playAnnouncementAudio(announcementId: String, voiceMessageUri: String) {
			// For the same id the media is not set again and only playPause runs, so a second tap
			// pauses or resumes.
			if(AnnouncementsViewModel.announcementId != announcementId) {
				AnnouncementsViewModel.announcementId = announcementId
				audioPlayer.setMediaUrl(announcementId, voiceMessageUri)
				// Points the LiveData above at the new announcement's state.
				audioPlayerInitialized.value = true
			}

			audioPlayer.playPause(announcementId)
		}
	}
}
