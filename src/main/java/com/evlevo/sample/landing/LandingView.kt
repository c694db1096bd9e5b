/*
 * Combines the presenter-facing and router-facing view roles in one type.
 */
package com.evlevo.sample.landing

interface LandingView : LandingViewable, LandingViewControllable
