package com.app.kunga.repository.models.forgotPassword

/**
 * Parameter order is mail, new password, then the temporary password from the mail.
 */
data class PostResetMail(
    val mail: String,
    val new_pass: String,
    val temp: String
)
