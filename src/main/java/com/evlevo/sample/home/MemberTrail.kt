package com.evlevo.sample.home

import com.evlevo.sample.services.TrailPoint

/** A member's recent trail surfaced on the map. Carried
 *  on [HomeViewModel.selectedTrail]. */
data class MemberTrail(
    val memberId: String,
    val memberName: String,
    val points: List<TrailPoint>,
)
