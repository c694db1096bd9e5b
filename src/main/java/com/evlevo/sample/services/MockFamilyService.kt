/*
 * Holds one in-memory family that the methods read or replace. Each changing call returns the new
 * value. It starts with owner Sam and member Lily.
 */
package com.evlevo.sample.services

class MockFamilyService : FamilyServiceInterface {
    private var current: Family = Family(
        id = "hh-1",
        name = "The Hartwells",
        myRole = "owner",
        members = listOf(
            FamilyMember("u-1", "Sam", "owner", isYou = true),
            FamilyMember("u-2", "Lily", "member", isYou = false),
        ),
    )

    override suspend fun family(): Family = current

    override suspend fun rename(name: String): Family {
        current = current.copy(name = name)
        return current
    }

    /**
     * Always returns the same code and a far-future expiry.
     */
    override suspend fun createInvite(): FamilyInvite = FamilyInvite("ABC234", "2099-01-01T00:00:00Z")

    /**
     * The code is ignored, and the current family comes back unchanged.
     */
    override suspend fun acceptInvite(code: String): Family = current

    override suspend fun leave(): Family {
        // Leaving swaps in a fresh household where the user is the sole owner.
        current = Family("hh-you", "Your Home", "owner", listOf(FamilyMember("u-1", "Sam", "owner", isYou = true)))
        return current
    }

    override suspend fun removeMember(userId: String): Family {
        // An unknown userId leaves the member list as it was.
        current = current.copy(members = current.members.filterNot { it.userId == userId })
        return current
    }
}
