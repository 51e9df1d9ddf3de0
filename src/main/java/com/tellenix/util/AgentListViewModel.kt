package com.tellenix.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.tellenix.actions.ActionRunner
import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.backend.launchFlow
import kotlinx.coroutines.Job

class AgentListViewModel : ViewModel() {
	private lateinit var searchQuery: MutableLiveData<String>
	lateinit var actions: ActionRunner<Actions<UNIT>>
		private set

	lateinit var loading: MutableLiveData<Boolean>
		private set

	/** The agents matching the search typed so far; all of them before any search. */
	lateinit var agents: LiveData<List<AgentLocation>>
		private set

	/** Must be called before any other member is used: the lateinit members are assigned only here. */
	fun init(dao: AgentLocationDao) {
		searchQuery = MutableLiveData("")
		actions = ActionRunner(noopActions())
		loading = MutableLiveData(false)
		agents = searchQuery.switchMap { dao.search("%$it%") }
	}

	fun onEdit(value: String) {
		// Keeps only ASCII letters, digits, periods, commas and spaces; "ab-c!" becomes "abc".
		var newVal = value.replace(Regex("[^a-zA-Z0-9., ]+"), "")
		// Each space matches any run of characters: "awa fall" also finds "Awa Ndiaye Fall".
		newVal = newVal.replace(" ","%")
		// postValue may be called off the main thread; observers receive the value later.
		this.searchQuery.postValue(newVal)
	}

	fun handleBackClick(): Job = launchFlow(actions) {
		actions.whenVisible().returnResult(UNIT())
	}
}
