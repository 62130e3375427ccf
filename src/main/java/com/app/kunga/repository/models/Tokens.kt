package com.app.kunga.repository.models

/**
 * A new access and refresh token pair, as DrupalInterceptor gets it from a refresh.
 */
data class Tokens(
    val accessToken: String,
    val refreshToken: String
)
