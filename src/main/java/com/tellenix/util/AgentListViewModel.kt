package com.tellenix.util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.backend.launchFlow
import kotlinx.coroutines.Job

class AgentListViewModel : ViewModel() {
	private lateinit var searchQuery: MutableLiveData<String>
	lateinit var actions: ActionRunner<Actions<UNIT>>
		private set

	lateinit var loading: MutableLiveData<Boolean>
		private set

	fun onEdit(value: String) {
		// Keeps only ASCII letters, digits, periods, commas and spaces; "ab-c!" becomes "abc".
		var newVal = value.replace(Regex("[^a-zA-Z0-9., ]+"), "")
		// postValue may be called off the main thread; observers receive the value later.
		this.searchQuery.postValue(newVal)
		newVal = newVal.replace(" ","%")
	}

	fun handleBackClick(): Job = launchFlow(actions) {
		actions.whenVisible().returnResult(UNIT())
	}
}
