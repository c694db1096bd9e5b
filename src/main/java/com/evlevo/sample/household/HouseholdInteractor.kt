/*
 * Drives the household screen. On activation it loads the family. Rename, removal and leave run
 * service calls in coroutines, while invite and join ask the router to attach a child. Each
 * service call shows loading first, then either presents the result or shows an error message.
 * Back, a successful leave and a completed join are reported upward through the parent listener.
 */
package com.evlevo.sample.household

import com.evlevo.PresentableInteractor
import com.evlevo.sample.familyinvite.FamilyInviteInteractable
import com.evlevo.sample.joinfamily.JoinFamilyInteractable
import com.evlevo.sample.services.Family
import com.evlevo.sample.services.FamilyServiceInterface

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Loads the household and handles its management interactions.
 */
class HouseholdInteractor(
    presenter: HouseholdPresentable,
    private val familyService: FamilyServiceInterface,
) : PresentableInteractor<HouseholdPresentable, HouseholdListener>(presenter),
    HouseholdInteractable,
    HouseholdPresentableListener {

    /**
     * Null until it is set from outside, and invite, join and child callbacks do nothing while it
     * is null.
     */
    override var router: HouseholdRouting? = null

    /**
     * Holds the last family returned by a load, rename or removal, and a failed call leaves it
     * unchanged.
     */
    private var family: Family? = null

    override fun didBecomeActive() {
        super.didBecomeActive()
        loadFamily()
    }

    /**
     * Shared by activation and retry, so a retry repeats the whole loading-then-present sequence.
     */
    private fun loadFamily() {
        presenter.presentLoading()
        activeScope.launch {
            try {
                val loaded = familyService.family()
                family = loaded
                presenter.hideLoading()
                presenter.present(loaded)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                // A service error without a message falls back to this fixed text.
                presenter.presentError(error.message ?: "Couldn't load your household.")
            }
        }
    }

    override fun back() {
        listener?.didRequestClose(this)
    }

    override fun invite() {
        router?.routeToInvite()
    }

    override fun join() {
        router?.routeToJoin()
    }

    override fun retry() {
        loadFamily()
    }

    override fun rename(name: String) {
        presenter.presentLoading()
        activeScope.launch {
            try {
                val updated = familyService.rename(name)
                family = updated
                presenter.hideLoading()
                presenter.present(updated)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                presenter.presentError(error.message ?: "Couldn't rename the household.")
            }
        }
    }

    override fun removeMember(userId: String) {
        presenter.presentLoading()
        activeScope.launch {
            try {
                val updated = familyService.removeMember(userId)
                family = updated
                presenter.hideLoading()
                presenter.present(updated)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                presenter.presentError(error.message ?: "Couldn't remove that member.")
            }
        }
    }

    /**
     * Unlike rename and removal, success presents nothing here; the parent is told the family
     * changed.
     */
    override fun leave() {
        presenter.presentLoading()
        activeScope.launch {
            try {
                familyService.leave()
                listener?.didChangeFamily(this@HouseholdInteractor)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Throwable) {
                presenter.presentError(error.message ?: "Couldn't leave the household.")
            }
        }
    }

    override fun didFinishInvite(interactor: FamilyInviteInteractable) {
        router?.routeAwayFromInvite()
    }

    /**
     * The join child is detached before the parent hears of the change.
     */
    override fun didJoinFamily(interactor: JoinFamilyInteractable) {
        router?.routeAwayFromJoin()
        listener?.didChangeFamily(this@HouseholdInteractor)
    }

    override fun didCancelJoin(interactor: JoinFamilyInteractable) {
        router?.routeAwayFromJoin()
    }
}
