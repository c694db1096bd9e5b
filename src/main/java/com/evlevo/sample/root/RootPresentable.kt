package com.evlevo.sample.root

import com.evlevo.sample.support.BasePresentable

/**
 * Drives the loading overlay.
 */
interface RootPresentable : BasePresentable
