/*
 * Drives the invite flow: activation asks the family service for an invite and feeds loading,
 * result or error to the presenter; close and retry come from the presenter.
 */
package com.evlevo.sample.familyinvite

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.FamilyServiceInterface

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class FamilyInviteInteractor(
    presenter: FamilyInvitePresentable,
    private val familyService: FamilyServiceInterface
) : PresentableInteractor<FamilyInvitePresentable, FamilyInviteListener>(presenter),
    FamilyInviteInteractable,
    FamilyInvitePresentableListener {

    override var router: FamilyInviteRouting? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        loadInvite()
    }

    private fun loadInvite() {
        presenter.presentLoading()
        // Loading renders before the launch, so the card updates before the suspending call.
        activeScope.launch {
            try {
                presenter.present(familyService.createInvite())
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                presenter.presentError(error.message ?: "Couldn't create an invite.")
            }
        }
    }

    override fun close() {
        listener?.didFinishInvite(this)
    }

    override fun retry() {
        loadInvite()
    }
}
