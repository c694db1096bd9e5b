package com.evlevo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A sequence of steps run against an actionable item, such as waiting for login and then opening
 * a tab.
 */
abstract class Workflow<T> {

    abstract suspend fun execute(item: T)

    /** Runs [execute] in [scope]; the job ends with the scope. */
    fun subscribe(item: T, scope: CoroutineScope): Job = scope.launch { execute(item) }
}
