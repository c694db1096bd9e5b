/*
 * Marks this screen's view as controllable and adds no members of its own.
 */
package com.evlevo.sample.manageplaces

import com.evlevo.ViewControllable

interface ManagePlacesViewControllable : ViewControllable
