package com.app.kunga.repository.models.forgotPassword

/**
 * Sent as the JSON body {"mail": ...}.
 */
data class PostForgotPassword(
    val mail: String
)
