package com.evlevo.sample.home

/**
 * The platform-typed view handle for HomeRIB.
 *
 * Combines [HomeViewable] (Interactor → View) and [HomeViewControllable]
 * (Router → Container). A platform that needs both directions can use
 * this single handle; per RIBs convention the Router only needs the
 * [HomeViewControllable] half and the Interactor only the [HomeViewable]
 * half.
 */
interface HomeView : HomeViewable, HomeViewControllable
