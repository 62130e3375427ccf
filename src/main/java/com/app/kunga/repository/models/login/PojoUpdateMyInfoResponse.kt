package com.app.kunga.repository.models.login

/**
 * Unlike PojoMyInfoResponse, `data` is a single UpdateMyInfoResponse, not a list.
 */
data class PojoUpdateMyInfoResponse(
    val `data`: UpdateMyInfoResponse,
    val message: String,
    val status: Int
)
