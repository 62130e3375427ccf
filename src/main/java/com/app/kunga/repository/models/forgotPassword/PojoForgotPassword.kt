package com.app.kunga.repository.models.forgotPassword

/**
 * Only the server's message is kept; callers check the status code, not this body.
 */
data class PojoForgotPassword(
    val message: String
)
