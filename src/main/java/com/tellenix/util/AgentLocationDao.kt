package com.tellenix.util

import androidx.room.Dao

/**
 * Room generates the implementation of this abstract DAO at build time.
 */
@Dao
abstract class AgentLocationDao
