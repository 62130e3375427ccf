/*
 * Pairs an integer image id with a district name string.
 */
package com.app.kunga.repository.models.login

data class UploadProfileImageResponse(
    val anonymous_district_name: String,
    val imageId: Int
)
