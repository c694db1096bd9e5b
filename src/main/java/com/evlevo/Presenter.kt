package com.evlevo

/**
 * Base for every presenter: owns the view it renders into and forwards events to [listener].
 */
abstract class Presenter<V : ViewControllable, L>(val view: V) {
    var listener: L? = null
}
