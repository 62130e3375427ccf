package com.app.kunga.repository.models.login

/**
 * Both tokens are non-null Strings; LoginActivity saves them as they come.
 */
data class LoginResponse(
    val access_token: String,
    val refresh_token: String
)
