/*
 * Holds one user record as an immutable value covering identity, contact, location, role, account
 * status and timestamps.
 */
package com.app.kunga.repository.models.login

/**
 * Every property is a non-null String, so ids, timestamps and flags such as user_is_active stay as
 * text, and equals, hashCode and copy span all of them.
 */
data class UpdateMyInfoResponse(
    val user_access_token: String,
    val user_constituency: String,
    val user_constituency_id: String,
    val user_created_at: String,
    val user_created_by_user_id: String,
    val user_district: String,
    val user_district_id: String,
    val user_email: String,
    val user_id: String,
    val user_is_active: String,
    val user_is_blocked: String,
    val user_is_email_verified: String,
    val user_last_login: String,
    val user_login_id: String,
    val user_name: String,
    val user_number: String,
    val user_parish: String,
    val user_poll_station: String,
    val user_polling_station_id: String,
    val user_position: String,
    val user_profile_image_id: String,
    val user_region_id: String,
    val user_reset_otp: String,
    val user_role: String,
    val user_state: String,
    val user_sub_county: String,
    val user_updated_at: String,
    val user_village: String
)
