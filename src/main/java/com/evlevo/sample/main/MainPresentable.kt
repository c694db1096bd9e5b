/*
 * Presenter surface the main interactor sees; adds nothing to BasePresentable.
 */
package com.evlevo.sample.main

import com.evlevo.sample.support.BasePresentable

interface MainPresentable : BasePresentable
