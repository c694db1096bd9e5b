/*
 * Keeps one immutable household view model, replaces it through copy on each loading, data or
 * error update, and re-renders the whole model every time. Taps, rename and member removal from
 * the view are passed straight to the listener, while the appear and disappear events do nothing.
 */
package com.evlevo.sample.household

import com.evlevo.Presenter
import com.evlevo.sample.services.Family

class HouseholdPresenter(view: HouseholdViewable) :
    Presenter<HouseholdViewable, HouseholdPresentableListener>(view),
    HouseholdPresentable, HouseholdViewDelegate {

    /**
     * This is the last rendered state. Each copy keeps the fields it does not name, so the member
     * list stays visible while a reload runs.
     */
    private var current = HouseholdViewModel()

    override fun presentLoading() {
        // Starting a load clears any earlier error, so the screen never shows an error and a
        // spinner together.
        current = current.copy(isLoading = true, errorMessage = null)
        view.renderHousehold(current)
    }

    override fun hideLoading() {
        current = current.copy(isLoading = false)
        view.renderHousehold(current)
    }

    /**
     * This leaves isLoading unchanged, so hideLoading must still be called to stop the spinner.
     */
    override fun present(family: Family) {
        current = current.copy(
            familyName = family.name,
            members = family.members.map {
                HouseholdMemberRow(
                    userId = it.userId,
                    name = if (it.isYou) "${it.name} (you)" else it.name,
                    roleLabel = if (it.role == "owner") "Owner" else "Member",
                    isOwner = it.role == "owner",
                    isYou = it.isYou,
                )
            },
            amOwner = family.isOwner,
            canLeave = family.memberCount > 1,
            errorMessage = null,
        )
        view.renderHousehold(current)
    }

    override fun presentError(message: String) {
        current = current.copy(isLoading = false, errorMessage = message)
        view.renderHousehold(current)
    }

    override fun didAppear() {}
    override fun willDisappear() {}

    /**
     * The listener is nullable, so a tap made before one is set does nothing.
     */
    override fun didTapBack() { listener?.back() }
    override fun didTapInvite() { listener?.invite() }
    override fun didTapJoin() { listener?.join() }
    override fun didRename(name: String) { listener?.rename(name) }
    override fun didRemoveMember(userId: String) { listener?.removeMember(userId) }
    override fun didTapLeave() { listener?.leave() }
    override fun didTapRetry() { listener?.retry() }
}
