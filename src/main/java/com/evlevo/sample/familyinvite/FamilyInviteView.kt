/*
 * One type the factory returns, serving both presenter and router.
 */
package com.evlevo.sample.familyinvite

interface FamilyInviteView: FamilyInviteViewable, FamilyInviteViewControllable
