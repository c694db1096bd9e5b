/*
 * Combines the rendering role and the controllable role into one view type.
 */
package com.evlevo.sample.manageplaces

interface ManagePlacesView : ManagePlacesViewable, ManagePlacesViewControllable
