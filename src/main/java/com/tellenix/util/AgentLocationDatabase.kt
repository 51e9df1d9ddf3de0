/*
 * Room database at schema version 1 with only the AgentLocation table, reached through its DAO.
 */
package com.tellenix.util

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [AgentLocation::class], version = 1)
abstract class AgentLocationDatabase : RoomDatabase() {
    abstract fun agentLocationDao(): AgentLocationDao

    companion object
}
