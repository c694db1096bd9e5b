package com.evlevo

/**
 * The interactor surface a router drives. Activation is public so that a caller can start a RIB
 * it built itself; the lifecycle hooks stay in [PresentableInteractor].
 */
interface Interactable {
    fun activate()
    fun deactivate()
}
