/*
 * Marker type for this flow's view as seen by routers.
 */
package com.evlevo.sample.joinfamily

import com.evlevo.ViewControllable

interface JoinFamilyViewControllable : ViewControllable
