/*
 * Supplies the database's framework hooks: an open helper built over this instance and an
 * invalidation tracker given the agent_location table name. It also declares that
 * AgentLocationEntity needs no type converters and that there are no auto-migrations.
 */
package com.privolor.util

import kotlin.reflect.KClass

import l8.OpenHelperImpl

import oo.AgentLocationEntity

import q7.InvalidationTracker
import q7.OpenHelper

public class AgentLocationDatabase_Impl : AgentLocationDatabase() {
    /**
     * The DAO is built on first access and then reused, with this database passed as its owner.
     */
    private val _agentLocationDao: Lazy<AgentLocationDao> = lazy {
        AgentLocationDao_Impl(this)
    }

    public override fun createOpenHelper(): OpenHelper {
        return OpenHelperImpl(this)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps start out empty; the only table named is agent_location.
        val _internalTracker: InvalidationTracker =
                InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "agent_location")
        return _internalTracker
    }

    public override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> =
                LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap[AgentLocationEntity::class] = emptyList()
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<KClass<*>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<*>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override
            /**
             * No specs are required, so the supplied map is ignored and an empty list is returned.
             */
            fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> {
        val _autoMigrations: MutableList<Any> = mutableListOf()
        return _autoMigrations
    }
}
