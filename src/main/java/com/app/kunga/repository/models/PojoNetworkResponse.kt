package com.app.kunga.repository.models

/**
 * What an HTTP status code means to the app; built by RetrofitRequest.
 */
data class PojoNetworkResponse(
    val isSuccess: Boolean,
    val isSessionExpired: Boolean
)
