/*
 * Attaches and detaches the landing and main children, keeping at most one of each, and tells the
 * view controller to show or remove their views. Each route call checks its stored router first,
 * so repeating it is a no-op, and routeToMain returns the existing main interactable instead of
 * building a second.
 */
package com.evlevo.sample.root

import com.evlevo.LaunchRouter
import com.evlevo.sample.landing.LandingBuildable
import com.evlevo.sample.landing.LandingRouting
import com.evlevo.sample.main.MainActionableItem
import com.evlevo.sample.main.MainBuildable
import com.evlevo.sample.main.MainRouting

class RootRouter(
    interactor: RootInteractable,
    view: RootViewControllable,
    private val landingBuilder: LandingBuildable,
    private val mainBuilder: MainBuildable,
) : LaunchRouter<RootInteractable, RootViewControllable>(interactor, view), RootRouting {

    private var landingRouter: LandingRouting? = null
    private var mainRouter: MainRouting? = null

    init {
        // Registering at construction is how RootInteractor's router gets set.
        interactor.router = this
    }

    override fun routeToLanding() {
        if (landingRouter == null) {
            val router = landingBuilder.build(interactor)
            landingRouter = router
            viewController.showLanding(router.viewControllable)
            attachChild(router)
        }
    }

    override fun routeAwayFromLanding() {
        landingRouter?.let { router ->
            landingRouter = null
            detachChild(router)
            viewController.removeLanding()
        }
    }

    override fun routeToMain(): MainActionableItem {
        mainRouter?.let { return it.interactable as MainActionableItem }
        val router = mainBuilder.build(interactor)
        mainRouter = router
        viewController.showMain(router.viewControllable)
        attachChild(router)
        return router.interactable as MainActionableItem
    }

    override fun routeAwayFromMain() {
        mainRouter?.let { router ->
            mainRouter = null
            detachChild(router)
            viewController.removeMain()
        }
    }
}
