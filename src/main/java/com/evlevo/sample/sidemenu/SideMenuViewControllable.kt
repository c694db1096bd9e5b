/*
 * Marker contract with no members of its own, held by the side menu router.
 */
package com.evlevo.sample.sidemenu

import com.evlevo.ViewControllable

interface SideMenuViewControllable : ViewControllable
