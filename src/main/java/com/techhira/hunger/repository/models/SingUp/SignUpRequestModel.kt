package com.techhira.hunger.repository.models.SingUp

/**
 * Sent as the JSON body {"email": ..., "password": ...}.
 */
data class SignUpRequestModel(
    val email: String,
    val password: String
)
