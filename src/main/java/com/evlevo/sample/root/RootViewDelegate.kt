/*
 * View lifecycle callbacks the root presenter receives and ignores.
 */
package com.evlevo.sample.root

import com.evlevo.sample.support.ViewLifecycle

interface RootViewDelegate : ViewLifecycle
