/*
 * Declares no callbacks; the builder still stores it on the interactor.
 */
package com.evlevo.sample.locationmap

interface LocationMapListener
