package com.app.kunga.repository.models.login

/**
 * `data` is read only when status is 1.
 */
data class PojoUploadProfileImageResponse(
    val `data`: UploadProfileImageResponse,
    val message: String,
    val status: Int
)
