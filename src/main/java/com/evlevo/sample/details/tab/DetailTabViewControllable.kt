/*
 * Marks the view type that the router hands to parents.
 */
package com.evlevo.sample.details.tab

import com.evlevo.ViewControllable

interface DetailTabViewControllable : ViewControllable
