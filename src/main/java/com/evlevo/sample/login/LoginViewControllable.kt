/*
 * Marker for login views that routers can control; it adds no members.
 */
package com.evlevo.sample.login

import com.evlevo.ViewControllable

interface LoginViewControllable : ViewControllable
