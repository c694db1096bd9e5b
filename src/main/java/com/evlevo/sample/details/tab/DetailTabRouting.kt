/*
 * Gives parents access to the tab's view through the router.
 */
package com.evlevo.sample.details.tab

import com.evlevo.ViewableRouting

interface DetailTabRouting : ViewableRouting {

  val viewControllable: DetailTabViewControllable
}
