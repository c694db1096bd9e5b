/*
 * Marker type for the sign-up view as the router sees it.
 */
package com.evlevo.sample.signup

import com.evlevo.ViewControllable

interface SignUpViewControllable : ViewControllable
