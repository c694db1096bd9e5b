/*
 * Receives the view's lifecycle callbacks, and the presenter implements it.
 */
package com.evlevo.sample.details.tab

import com.evlevo.sample.support.ViewLifecycle

interface DetailTabViewDelegate : ViewLifecycle
