/*
 * Forwards the view's triple-shake gesture to its listener. The loading and appearance hooks are
 * empty, and hideLoading runs its callback at once.
 */
package com.evlevo.sample.main

import com.evlevo.Presenter

class MainPresenter(view: MainViewable) : Presenter<MainViewable, MainPresentableListener>(view),
    MainPresentable, MainViewDelegate {

    override fun presentLoading() { }
    override fun hideLoading(callback: (() -> Unit)?) {
        callback?.invoke()
    }
    override fun didAppear() { }
    override fun willDisappear() { }

    override fun didTripleShake() {
        listener?.tripleShake()
    }
}
