package com.evlevo.sample.home

/** One-shot directive to re-frame the map.
 *
 *  [id] identifies the command, so two commands with the same [kind]
 *  are still distinct values.
 *
 *  [kind] picks the action: [MapCenterKind.ME] re-centers on
 *  [latitude]/[longitude]; [MapCenterKind.ALL] frames every member. */
data class MapCenterCommand(
    val id: Long,
    val kind: MapCenterKind,
    val latitude: Double,
    val longitude: Double,
)
