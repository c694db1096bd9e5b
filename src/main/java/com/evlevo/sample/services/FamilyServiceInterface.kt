/*
 * Household operations as suspend calls; every one except createInvite returns a Family.
 */
package com.evlevo.sample.services

interface FamilyServiceInterface {
  suspend fun family(): Family

  suspend fun rename(name: String): Family

  suspend fun createInvite(): FamilyInvite

  suspend fun acceptInvite(code: String): Family

  suspend fun leave(): Family

  suspend fun removeMember(userId: String): Family
}
