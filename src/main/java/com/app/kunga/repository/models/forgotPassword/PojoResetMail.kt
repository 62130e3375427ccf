package com.app.kunga.repository.models.forgotPassword

/**
 * Same shape as PojoForgotPassword.
 */
data class PojoResetMail(
    val message: String
)
