package com.app.kunga.repository.models

/**
 * `data` carries the new token pair in the same shape as the OAuth reply.
 */
data class PojoGetRefreshTokenResponse(
    val `data`: LoginResponseModel
)
