/*
 * Joins both view roles, so one object can serve the presenter and the router.
 */
package com.evlevo.sample.main

interface MainView : MainViewable, MainViewControllable
