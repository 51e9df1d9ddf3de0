/*
 * Room entity for one agent's location and principal, keyed by the ufid and mobile pair, so one
 * ufid may appear with several mobiles.
 */
package com.tellenix.util

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["ufid", "mobile"])
data class AgentLocation(
	@ColumnInfo(name = "ufid")
	private val agentUfid: String,

	@ColumnInfo(name = "mobile")
	val principalMobile: String,

	@ColumnInfo(name = "display_name")
	val principalName: String,

	@ColumnInfo(name = "city_central")
	val agentCity: String,
	@ColumnInfo(name = "city_local")
	val agentSubcity: String
)
