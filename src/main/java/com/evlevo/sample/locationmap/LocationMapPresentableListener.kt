/*
 * Declares no methods; the builder sets the interactor as this listener.
 */
package com.evlevo.sample.locationmap

interface LocationMapPresentableListener
