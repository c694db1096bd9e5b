package com.evlevo.sample.details

import com.evlevo.sample.services.Item

/**
 * Constructs the details subtree and returns its router.
 *
 * [build] takes the [Item] the subtree should show.
 */
interface DetailsBuildable {
    /**
     * The listener hears when the subtree completes; item is what it presents.
     */
    fun build(listener: DetailsListener, item: Item): DetailsRouting
}
