/*
 * Joins the renderable view and the tab-hosting view into one type.
 */
package com.evlevo.sample.details

interface DetailsView : DetailsViewable, DetailsViewControllable
