/*
 * Router contract that exposes the sign-up view as a controllable view.
 */
package com.evlevo.sample.signup

import com.evlevo.ViewableRouting

interface SignUpRouting : ViewableRouting { val viewControllable: SignUpViewControllable }
