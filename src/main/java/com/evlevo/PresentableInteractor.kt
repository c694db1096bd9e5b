package com.evlevo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base for every interactor. Each activation gets a fresh [activeScope] on the main thread; it is
 * cancelled when the interactor resigns. A SupervisorJob keeps one failed child from ending it.
 */
abstract class PresentableInteractor<P, L>(val presenter: P) : Interactable {

    var listener: L? = null

    private var scope: CoroutineScope? = null

    val activeScope: CoroutineScope
        get() = checkNotNull(scope) { "${javaClass.simpleName} is not active" }

    final override fun activate() {
        if (scope != null) return
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        didBecomeActive()
    }

    final override fun deactivate() {
        val current = scope ?: return
        willResignActive()
        scope = null
        current.cancel()
    }

    open fun didBecomeActive() = Unit

    open fun willResignActive() = Unit
}
