/*
 * Single view type that is both renderable and controllable.
 */
package com.evlevo.sample.signup

interface SignUpView : SignUpViewable, SignUpViewControllable
