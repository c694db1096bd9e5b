package com.evlevo.sample.login

/**
 * Supplied through LoginDependency — builds and returns a LoginView.
 *
 * LoginComponent holds the factory instance; LoginBuilder calls factory.create()
 * and uses the returned view as both viewable and viewControllable in the Router.
 */
interface LoginViewFactory {
    /**
     * Called once per build; LoginBuilder then sets the returned view's delegate.
     */
    fun create(): LoginView
}
