/*
 * Wraps a list of MyInfoResponse entries with a status code and message.
 */
package com.app.kunga.repository.models.login

data class PojoMyInfoResponse(
    val `data`: List<MyInfoResponse>,
    val message: String,
    val status: Int
)
