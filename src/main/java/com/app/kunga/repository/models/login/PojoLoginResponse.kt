/*
 * Wraps a single LoginResponse payload together with a status code and message.
 */
package com.app.kunga.repository.models.login

data class PojoLoginResponse(
    val `data`: LoginResponse,
    val message: String,
    val status: Int
)
