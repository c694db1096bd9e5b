/*
 * Immutable form state; the defaults give an empty, idle form with no error.
 */
package com.evlevo.sample.login

data class LoginViewModel(
    val email: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
