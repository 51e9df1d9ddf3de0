/*
 * Describes a submitter that exposes a prompt text and submits a number given as a string,
 * reporting through a Boolean LiveData and returning a coroutine Job.
 */
package com.tellenix.components

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

interface SubmitterWithPrompt {
    val prompt: String
    fun submit(number: String, state: MutableLiveData<Boolean>): Job
}
