/*
 * Carries view events back: lifecycle, back navigation and tab selection by key.
 */
package com.evlevo.sample.details

import com.evlevo.sample.support.ViewLifecycle

interface DetailsViewDelegate : ViewLifecycle {

    fun didNavigateBack()

    fun didSelectTab(key: String)
}
