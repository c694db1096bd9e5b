package com.evlevo.sample.details

import com.evlevo.Component
import com.evlevo.sample.details.tab.DetailTabBuildable
import com.evlevo.sample.details.tab.DetailTabBuilder
import com.evlevo.sample.details.tab.DetailTabDependency
import com.evlevo.sample.details.tab.DetailTabViewFactory

/**
 * Per-subtree component: exposes the [DetailsViewFactory] the builder
 * needs, rooted at the [DetailsDependency] surface supplied by the parent.
 *
 * Also serves as the [DetailTabDependency] for the tab RIBs.
 */
class DetailsComponent(
    dependency: DetailsDependency,
) : Component<DetailsDependency>(dependency), DetailTabDependency {

    /**
     * Read once when the component is constructed, not on each access.
     */
    val viewFactory: DetailsViewFactory = dependency.detailsViewFactory

    /** Created lazily from [viewFactory] on first access. */
    override val detailTabViewFactory: DetailTabViewFactory by lazy {
        // Made at most once per component and shared by every tab builder it hands out, since each
        // takes this component.
        viewFactory.detailTabViewFactory()
    }

    /** A new tab builder backed by this component on every access. */
    val detailTabBuilder: DetailTabBuildable get() = DetailTabBuilder(this)
}
