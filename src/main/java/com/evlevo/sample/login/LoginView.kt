/*
 * One login view serves as both the renderable view and the controllable.
 */
package com.evlevo.sample.login

interface LoginView : LoginViewable, LoginViewControllable
