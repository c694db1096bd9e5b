/*
 * Exposes the parent's view factory and family service to the builder, reading each from the
 * dependency once at construction.
 */
package com.evlevo.sample.familyinvite

import com.evlevo.Component
import com.evlevo.sample.services.FamilyServiceInterface

/**
 * The component of the `FamilyInvite` RIB.
 */
class FamilyInviteComponent(
    dependency: FamilyInviteDependency,
) : Component<FamilyInviteDependency>(dependency) {

    val viewFactory : FamilyInviteViewFactory = dependency.familyInviteViewFactory

    val familyService: FamilyServiceInterface = dependency.familyService
}
