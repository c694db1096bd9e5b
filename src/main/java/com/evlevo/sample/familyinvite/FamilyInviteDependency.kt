package com.evlevo.sample.familyinvite

import com.evlevo.Dependency
import com.evlevo.sample.services.FamilyServiceInterface

/**
 * The dependency of `FamilyInvite` RIB.
 */
interface FamilyInviteDependency : Dependency {
    // You can declare dependencies from parent here.

    val familyInviteViewFactory: FamilyInviteViewFactory

    /**
     * Supplied by the parent; the builder hands it to the interactor.
     */
    val familyService: FamilyServiceInterface
}
