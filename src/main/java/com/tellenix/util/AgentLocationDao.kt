package com.tellenix.util

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

/**
 * Room generates the implementation of this abstract DAO at build time.
 */
@Dao
abstract class AgentLocationDao {
	/** Agents whose name or city matches [search], a LIKE pattern, by name. */
	@Query("SELECT * FROM AgentLocation WHERE display_name LIKE :search OR city_central LIKE :search OR city_local LIKE :search ORDER BY display_name")
	abstract fun search(search: String): LiveData<List<AgentLocation>>
}
