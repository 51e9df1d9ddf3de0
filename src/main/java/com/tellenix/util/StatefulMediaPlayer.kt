package com.tellenix.util

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.IOException

/**
 * Streams one voice message at a time through a single MediaPlayer and reports the state of each
 * announcement by its id: loading, playing, play and buffer progress (0-100) and whether it was
 * played to the end. Use it on the main thread; the player's callbacks arrive there too.
 */
open class StatefulMediaPlayer {
	private class State {
		val loading = MutableLiveData(false)
		val playing = MutableLiveData(false)
		val playProgress = MutableLiveData(0)
		val bufferProgress = MutableLiveData(0)
		val played = MutableLiveData(false)
	}

	private val states = HashMap<String, State>()
	private val handler = Handler(Looper.getMainLooper())
	private var player: MediaPlayer? = null
	private var currentId: String? = null
	private var currentUrl: String? = null
	private var prepared = false
	/** A play asked for while the stream is still being prepared starts it once it is ready. */
	private var playWhenPrepared = false

	private val progressTicker = object : Runnable {
		override fun run() {
			val mediaPlayer = player ?: return
			val state = currentState() ?: return
			if (mediaPlayer.duration > 0)
				state.playProgress.value = (mediaPlayer.currentPosition * 100L / mediaPlayer.duration).toInt()
			handler.postDelayed(this, PROGRESS_INTERVAL_MS)
		}
	}

	private fun state(announcementId: String) = states.getOrPut(announcementId) { State() }

	private fun currentState() = currentId?.let { state(it) }

	fun isLoading(announcementId: String): LiveData<Boolean> = state(announcementId).loading

	/** True while the announcement plays, false while it is paused or stopped. */
	fun isPlayPaused(announcementId: String): LiveData<Boolean> = state(announcementId).playing

	fun getPlayProgress(announcementId: String): LiveData<Int> = state(announcementId).playProgress

	fun getBufferProgress(announcementId: String): LiveData<Int> = state(announcementId).bufferProgress

	/** Turns true once the announcement has been played to its end. */
	fun announcementHasBeenPlayed(announcementId: String): LiveData<Boolean> = state(announcementId).played

	/**
	 * Stops whatever plays now and starts preparing [url] for [announcementId]; it plays on
	 * [playPause].
	 */
	fun setMediaUrl(announcementId: String, url: String) {
		release()
		currentId = announcementId
		currentUrl = url
		val state = state(announcementId)
		state.loading.value = true
		state.playProgress.value = 0
		state.bufferProgress.value = 0
		val mediaPlayer = MediaPlayer()
		player = mediaPlayer
		mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
		mediaPlayer.setOnPreparedListener {
			prepared = true
			state.loading.value = false
			if (playWhenPrepared)
				start()
		}
		mediaPlayer.setOnBufferingUpdateListener { _, percent -> state.bufferProgress.value = percent }
		mediaPlayer.setOnCompletionListener {
			handler.removeCallbacks(progressTicker)
			state.playing.value = false
			state.playProgress.value = 100
			state.played.value = true
		}
		mediaPlayer.setOnErrorListener { _, _, _ ->
			release()
			true
		}
		try {
			mediaPlayer.setDataSource(url)
			mediaPlayer.prepareAsync()
		} catch (e: IOException) {
			release()
		}
	}

	/**
	 * Plays or pauses [announcementId] if it is the current one. While its stream is still
	 * preparing, the wish is kept and applied once it is ready; after a failed stream the URL is
	 * prepared again.
	 */
	fun playPause(announcementId: String) {
		if (announcementId != currentId)
			return
		if (player == null)
			setMediaUrl(announcementId, currentUrl ?: return)
		val mediaPlayer = player ?: return
		when {
			!prepared -> playWhenPrepared = !playWhenPrepared
			mediaPlayer.isPlaying -> pause()
			else -> start()
		}
	}

	private fun start() {
		player?.start()
		currentState()?.playing?.value = true
		handler.removeCallbacks(progressTicker)
		handler.post(progressTicker)
	}

	private fun pause() {
		player?.pause()
		handler.removeCallbacks(progressTicker)
		currentState()?.playing?.value = false
	}

	/** Frees the player; the announcement it held shows as neither loading nor playing. */
	private fun release() {
		handler.removeCallbacks(progressTicker)
		player?.release()
		player = null
		prepared = false
		playWhenPrepared = false
		currentState()?.let {
			it.loading.value = false
			it.playing.value = false
		}
	}

	companion object {
		private const val PROGRESS_INTERVAL_MS = 250L
	}
}
