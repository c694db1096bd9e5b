/*
 * Marks the type the presenter reports to; it declares no methods.
 */
package com.evlevo.sample.details.tab

interface DetailTabPresentableListener
