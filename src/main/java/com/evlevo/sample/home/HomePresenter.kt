/*
 * Keeps one immutable HomeViewModel and, on every present call, replaces it with a modified copy
 * and hands the whole model to the view to render. Calls from the view travel the other way: each
 * delegate callback is passed on to the listener through a null-safe call, so taps made while no
 * listener is set are dropped. The presenter holds no state apart from the model.
 */
package com.evlevo.sample.home

import com.evlevo.Presenter
import com.evlevo.sample.services.Household

internal class HomePresenter(
    view: HomeViewable,
) : Presenter<HomeViewable, HomePresentableListener>(view),
    HomePresentable,
    HomeViewDelegate {

    /**
     * Starts from HomeViewModel's defaults and is only ever replaced inside update, so the view
     * always receives the latest full model.
     */
    private var viewModel: HomeViewModel = HomeViewModel()

    /**
     * Applies the transform to the current model, stores the result, then renders it. Storing
     * first means the next transform builds on this one, so two present calls in a row keep both
     * changes. For example, presentWelcome("x") renders "You're signed in as x." and a null email
     * renders "You're signed in." with email set to "".
     */
    private fun update(transform: (HomeViewModel) -> HomeViewModel) {
        viewModel = transform(viewModel)
        view.renderHome(viewModel)
    }

    // ── HomePresentable ──────────────────────────────────────────────────────

    override fun presentWelcome(email: String?) = update { vm ->
        vm.copy(
            welcome = "You're signed in${email?.let { " as $it" }.orEmpty()}.",
            email = email.orEmpty(),
        )
    }

    /**
     * Replaces all three lists together from the one household value.
     */
    override fun presentHousehold(household: Household) = update { vm ->
        vm.copy(
            members = household.members,
            places = household.places,
            alerts = household.alerts,
        )
    }

    override fun presentMapExpanded(expanded: Boolean) = update { vm ->
        vm.copy(mapExpanded = expanded)
    }

    override fun presentPremium(isPremium: Boolean) = update { vm ->
        vm.copy(isPremium = isPremium)
    }

    /**
     * The counter rises on every call, 0 then 1 then 2, so a repeated request still yields a
     * changed model the view can react to.
     */
    override fun presentBeginAddPlace() = update { vm ->
        vm.copy(beginAddPlaceSignal = vm.beginAddPlaceSignal + 1)
    }

    override fun presentPlaceLimitPrompt() = update { vm ->
        vm.copy(placeLimitPromptSignal = vm.placeLimitPromptSignal + 1)
    }

    /**
     * Passing null removes any error shown earlier.
     */
    override fun presentPlaceError(message: String?) = update { vm ->
        vm.copy(placeError = message)
    }

    override fun presentLocationPermission(state: LocationPermissionState) = update { vm ->
        vm.copy(locationPermission = state)
    }

    override fun presentMapCenter(command: MapCenterCommand) = update { vm ->
        vm.copy(centerCommand = command)
    }

    /**
     * A null trail clears the current selection.
     */
    override fun presentTrail(trail: MemberTrail?) = update { vm ->
        vm.copy(selectedTrail = trail)
    }

    override fun presentDashboard(
        greeting: String,
        budget: String,
        groceries: String,
        calendar: String,
        activity: List<ActivityItem>,
    ) = update { vm ->
        vm.copy(
            jarvisGreeting = greeting,
            budgetSummary = budget,
            groceriesSummary = groceries,
            calendarSummary = calendar,
            activity = activity,
        )
    }

    // ── HomeViewDelegate ─────────────────────────────────────────────────────

    override fun didAppear() = Unit

    /**
     * Both lifecycle callbacks do nothing and leave the model unchanged.
     */
    override fun willDisappear() = Unit

    override fun didTapAccount() { listener?.openSettings() }

    override fun didCloseSettings() { listener?.closeSettings() }

    override fun didTapOpenDetail() { listener?.openDetail() }

    override fun didCloseDetail() { listener?.closeDetail() }

    override fun didTapMapPeek() { listener?.expandMap() }

    override fun didTapCollapseMap() { listener?.collapseMap() }

    /**
     * Closing the location map sends the same collapseMap request as the collapse button.
     */
    override fun didCloseLocationMap() { listener?.collapseMap() }

    override fun didTapUpgrade() { listener?.upgrade() }

    override fun didClosePaywall() { listener?.closePaywall() }

    override fun enableLocation() { listener?.enableLocation() }

    override fun didTapCenterOnMe() { listener?.centerOnMe() }

    override fun didTapFitAll() { listener?.fitAll() }

    override fun didTapOpenSystemSettings() { listener?.openSystemSettings() }

    override fun didTapMember(memberId: String) { listener?.selectMember(memberId) }

    override fun didClearTrail() { listener?.clearTrail() }

    override fun didRequestAddPlace() { listener?.requestAddPlace() }

    override fun didCreatePlace(
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int,
    ) { listener?.createPlace(name, address, latitude, longitude, radiusMeters) }

    override fun didUpdatePlace(
        placeId: String,
        name: String,
        address: String?,
        latitude: Double,
        longitude: Double,
        radiusMeters: Int,
    ) { listener?.updatePlace(placeId, name, address, latitude, longitude, radiusMeters) }

    override fun didDeletePlace(placeId: String) { listener?.deletePlace(placeId) }
}
