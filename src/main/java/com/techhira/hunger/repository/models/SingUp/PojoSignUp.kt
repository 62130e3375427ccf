package com.techhira.hunger.repository.models.SingUp

/**
 * Only the server's message is kept; a non-null body is what marks success.
 */
data class PojoSignUp(
    val message: String
)
