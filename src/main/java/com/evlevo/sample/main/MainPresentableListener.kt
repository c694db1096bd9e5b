/*
 * Events the main presenter forwards to its interactor, here only a triple shake.
 */
package com.evlevo.sample.main

interface MainPresentableListener {
    fun tripleShake()
}
