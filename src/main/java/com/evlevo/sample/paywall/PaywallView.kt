/*
 * Joins the rendering and controlling roles so one object can serve both.
 */
package com.evlevo.sample.paywall

interface PaywallView : PaywallViewable, PaywallViewControllable
