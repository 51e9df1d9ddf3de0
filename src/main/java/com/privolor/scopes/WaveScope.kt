package com.privolor.scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app-wide coroutine scope: work launched here outlives the screen that started it unless a
 * narrower [scope] is given. One failing job does not cancel the others.
 */
object WaveScope {
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        scope: CoroutineScope = appScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, block = block)
}
