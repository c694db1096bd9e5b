/*
 * One view type serving both presenter rendering and router child hosting.
 */
package com.evlevo.sample.root

interface RootView : RootViewable, RootViewControllable
