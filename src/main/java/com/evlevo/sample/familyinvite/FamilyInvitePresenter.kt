/*
 * Keeps one view-model snapshot, copies changed fields into it on each loading, invite or error
 * update and renders all of it; close and retry taps go to the listener.
 */
package com.evlevo.sample.familyinvite

import com.evlevo.Presenter
import com.evlevo.sample.services.FamilyInvite

class FamilyInvitePresenter(
    view: FamilyInviteViewable,
) : Presenter<FamilyInviteViewable, FamilyInvitePresentableListener>(view),
    FamilyInvitePresentable,
    FamilyInviteViewDelegate {

    private var current = FamilyInviteViewModel()

    override fun presentLoading() {
        current = current.copy(isLoading = true, errorMessage = null)
        view.renderFamilyInvite(current)
    }

    /**
     * The link is the join base plus the code, so code AB12 gives a link ending in AB12.
     */
    override fun present(invite: FamilyInvite) {
        current = current.copy(
            code = invite.code,
            link = JOIN_BASE + invite.code,
            expiresLabel = "Expires in 7 days",
            isLoading = false,
            errorMessage = null,
        )
        view.renderFamilyInvite(current)
    }

    /**
     * Code and link from an earlier invite stay, so a failed retry still carries them beside the
     * error.
     */
    override fun presentError(message: String) {
        current = current.copy(isLoading = false, errorMessage = message)
        view.renderFamilyInvite(current)
    }

    override fun didAppear() = Unit

    override fun willDisappear() = Unit

    override fun didTapClose() {
        listener?.close()
    }

    override fun didTapRetry() {
        listener?.retry()
    }

    private companion object {
        const val JOIN_BASE = "https://invites.example/join/"
    }
}
