package com.app.kunga.repository.models

/**
 * The OAuth token reply; both tokens are non-null Strings, and only refresh_token is stored by
 * SignUpViewModel.login.
 */
data class LoginResponseModel(
    val access_token: String,
    val refresh_token: String
)
