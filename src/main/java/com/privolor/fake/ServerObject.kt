/*
 * Lets fake server objects expose GraphQL fragments built from their current state and registers
 * each fragment with the owning FakeRepository once. builderImpl caches one FragmentBuilder per
 * getter class and, on first creation only, calls addToRepo, which stores the handle returned by
 * the repository.
 */
package com.privolor.fake

import com.apollographql.apollo.api.GraphqlFragment
import com.tellenix.backend.FragmentHandle

abstract class ServerObject {
    abstract val repo: FakeRepository

    private val builders = mutableMapOf<Class<*>, FragmentBuilder<*, *>>()
    inner class FragmentBuilder<F: GraphqlFragment, SO: ServerObject>(private val klass: Class<F>, private val f: SO.() -> F) {
        lateinit var handle: FragmentHandle<F>

        // Rebuilds the fragment on every call, so it reflects the object's state at that moment.
        fun get(): F {
            @Suppress("UNCHECKED_CAST")
            return (this@ServerObject as SO).f()
        }

        internal fun addToRepo() {
            handle = repo.add(get())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <F: GraphqlFragment, SO: ServerObject> builderImpl(fcls: Class<F>, getter: (SO) -> F): FragmentBuilder<F, SO> {
        // builders are keyed by the getter's class, so each getter is registered with the repo only once
        val soCls = getter.javaClass
        if (!builders.containsKey(soCls)) {
            val builder = FragmentBuilder(fcls, getter)
            builders[soCls] = builder
            builder.addToRepo()
        }
        return builders[soCls] as FragmentBuilder<F, SO>
    }
}
