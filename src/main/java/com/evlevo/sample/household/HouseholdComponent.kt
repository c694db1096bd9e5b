/*
 * Derives everything Household and its invite and join children need from one HouseholdDependency,
 * and passes itself as the dependency to both child builders.
 */
package com.evlevo.sample.household

import com.evlevo.Component
import com.evlevo.sample.familyinvite.FamilyInviteBuildable
import com.evlevo.sample.familyinvite.FamilyInviteBuilder
import com.evlevo.sample.familyinvite.FamilyInviteDependency
import com.evlevo.sample.familyinvite.FamilyInviteViewFactory
import com.evlevo.sample.joinfamily.JoinFamilyBuildable
import com.evlevo.sample.joinfamily.JoinFamilyBuilder
import com.evlevo.sample.joinfamily.JoinFamilyDependency
import com.evlevo.sample.joinfamily.JoinFamilyViewFactory
import com.evlevo.sample.services.FamilyService
import com.evlevo.sample.services.FamilyServiceInterface

/**
 * Dependency Injection container for Household.
 */
class HouseholdComponent(
    dependency: HouseholdDependency
) : Component<HouseholdDependency>(dependency), FamilyInviteDependency, JoinFamilyDependency {
    val viewFactory: HouseholdViewFactory = dependency.householdViewFactory
    /**
     * Created once per component, so the interactor and both children read the same FamilyService
     * wrapped around the authenticated client.
     */
    override val familyService: FamilyServiceInterface = FamilyService(dependency.authenticatedApiClient)

    /**
     * Computed getter: each read asks the household view factory again rather than caching the
     * result.
     */
    override val familyInviteViewFactory: FamilyInviteViewFactory
        get() = viewFactory.familyInviteViewFactory()

    override val joinFamilyViewFactory: JoinFamilyViewFactory
        get() = viewFactory.joinFamilyViewFactory()

    /**
     * Each read constructs a fresh FamilyInviteBuilder bound to this component, and joinBuilder
     * below does the same.
     */
    val inviteBuilder: FamilyInviteBuildable
        get() = FamilyInviteBuilder(this)

    val joinBuilder: JoinFamilyBuildable
        get() = JoinFamilyBuilder(this)
}
