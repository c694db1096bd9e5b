/*
 * Empty presenter-to-interactor callback set; RootInteractor implements it without handlers.
 */
package com.evlevo.sample.root

interface RootPresentableListener
