/*
 * Contract for building the login unit from a listener, returning its routing.
 */
package com.evlevo.sample.login

interface LoginBuildable {
    fun build(listener: LoginListener): LoginRouting
}
