package com.evlevo.sample.home

/** How a [MapCenterCommand] re-frames the map. Carried on
 *  [HomeViewModel.centerCommand]. */
enum class MapCenterKind { ME, ALL }
