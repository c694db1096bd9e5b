package com.evlevo

/**
 * Base for every router. Attaching a child activates its interactor; detaching deactivates it
 * and, first, the children it has attached itself.
 */
abstract class ViewableRouter<I : Interactable, V : ViewControllable>(
    val interactor: I,
    val viewController: V,
) : ViewableRouting {

    override val interactable: Interactable
        get() = interactor

    private val children = mutableListOf<Routing>()

    fun attachChild(child: Routing) {
        children += child
        child.interactable.activate()
    }

    fun detachChild(child: Routing) {
        children -= child
        if (child is ViewableRouter<*, *>) child.deactivateTree() else child.interactable.deactivate()
    }

    internal fun deactivateTree() {
        children.toList().asReversed().forEach(::detachChild)
        interactor.deactivate()
    }
}

/**
 * The root router: [launch] activates the root interactor, which is the cold start.
 */
abstract class LaunchRouter<I : Interactable, V : ViewControllable>(interactor: I, viewController: V) :
    ViewableRouter<I, V>(interactor, viewController), LaunchRouting {

    override fun launch() {
        interactor.activate()
    }
}
