package com.evlevo.sample.details

import com.evlevo.Dependency

/**
 * The root dependency surface of the details subtree.
 */
interface DetailsDependency : Dependency {
    /** The view factory that renders this subtree. */
    val detailsViewFactory: DetailsViewFactory
}
