/*
 * The view type the router holds, without rendering or delegate access.
 */
package com.evlevo.sample.familyinvite

import com.evlevo.ViewControllable

interface FamilyInviteViewControllable : ViewControllable
