/*
 * Joins the actionable item, navigator and child-listener contracts into the one type the root
 * interactor implements.
 */
package com.evlevo.sample.root

import com.evlevo.Interactable
import com.evlevo.sample.landing.LandingListener
import com.evlevo.sample.main.MainListener
import com.evlevo.sample.navigation.AppNavigator

// -- RootInteractable: Applies listener interfaces from child RIBs --

interface RootInteractable : Interactable, RootActionableItem,
                            AppNavigator, LandingListener, MainListener {

    /**
     * Nullable because RootBuilder creates the interactor before its router.
     */
    var router: RootRouting?
}
