package com.evlevo.sample.manageplaces

data class ManagePlacesViewModel(
    val places: List<PlaceRow> = emptyList(),
    val isLoading: Boolean = false,
    /** Incremented each time the presenter asks to begin adding a place. */
    val beginAddPlaceSignal: Long = 0L,
    val placeLimitPromptSignal: Long = 0L,
    /** Why the last place change failed, or null. */
    val errorMessage: String? = null,
)
