/*
 * Holds twelve required, non-null string fields describing a user account, with no defaults and no
 * logic of its own.
 */
package com.app.kunga.repository.models

/**
 * Every value is a String, including approval and verification fields.
 */
data class RefeshData(
    val approved: String,
    val email: String,
    val field_first_name: String,
    val field_last_name: String,
    val field_mobile_no: String,
    val field_mobile_no_verified: String,
    val group_compleated: String,
    val group_id: String,
    val provider: String,
    val uid: String,
    val user_picture: String,
    val uuid: String
)
