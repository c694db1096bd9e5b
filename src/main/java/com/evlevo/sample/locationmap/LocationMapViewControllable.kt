/*
 * View type the router holds; it adds no members of its own.
 */
package com.evlevo.sample.locationmap

import com.evlevo.ViewControllable

interface LocationMapViewControllable : ViewControllable
