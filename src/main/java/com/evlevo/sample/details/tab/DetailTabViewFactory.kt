/*
 * Builds the view, and the builder calls create once per tab.
 */
package com.evlevo.sample.details.tab

interface DetailTabViewFactory {

  fun create(): DetailTabView
}
