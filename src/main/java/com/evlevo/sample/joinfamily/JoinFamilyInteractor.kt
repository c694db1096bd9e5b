/*
 * Handles the join logic. On activation it shows an empty form. On submit it shows loading and
 * asks the family service to accept the invite code, then reports success to the parent or shows
 * an error.
 */
package com.evlevo.sample.joinfamily

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.FamilyServiceInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class JoinFamilyInteractor(
    presenter: JoinFamilyPresentable,
    private val familyService: FamilyServiceInterface,
) : PresentableInteractor<JoinFamilyPresentable, JoinFamilyListener>(presenter),
    JoinFamilyInteractable,
    JoinFamilyPresentableListener {

    override var router: JoinFamilyRouting? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        presenter.present()
    }

    override fun submit(code: String) {
        presenter.presentLoading()
        activeScope.launch {
            try {
                familyService.acceptInvite(code)
                listener?.didJoinFamily(this@JoinFamilyInteractor)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (e: Throwable) {
                // A failure with no message falls back to a fixed text.
                presenter.presentError(e.message ?: "That invite code didn't work.")
            }
        }
    }

    override fun cancel() {
        listener?.didCancelJoin(this)
    }
}
