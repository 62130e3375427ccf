package com.app.kunga.repository.models

/**
 * The profile of the signed-in user; uid is a String, as in RefeshData.
 */
data class Data(
    val uid: String,
    val email: String
)
