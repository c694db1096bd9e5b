/*
 * Sign-up form fields plus a loading flag and an optional error message, all defaulting to empty.
 */
package com.evlevo.sample.signup

data class SignUpViewModel(
    val name: String = "",
    val email: String = "",
    val password: String = "",
    val inviteCode: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)
