/*
 * Holds one user's account, status and location data as read-only properties, with district and
 * region details alongside the user's own fields, and adds no behaviour beyond what a data class
 * generates.
 */
package com.app.kunga.repository.models.login

/**
 * Equality, hashCode, toString and copy all use every constructor property; the Any-typed ones
 * accept any non-null value, so callers must check their runtime type before use.
 */
data class MyInfoResponse(
    val district_id: Int,
    val district_name: String,
    val region_code: String,
    val region_name: String,
    val regions_id: Int,
    val user_access_token: Any,
    val user_constituency: String,
    val user_created_at: Int,
    val user_created_by_user_id: Any,
    val user_district: String,
    val user_district_id: Int,
    val user_email: String,
    val user_id: Int,
    val user_is_active: Boolean,
    val user_is_blocked: Boolean,
    val user_is_email_verified: Boolean,
    val user_last_login: Int,
    val user_name: String,
    val user_login_id: String,
    val user_number: String,
    val user_parish: String,
    val user_poll_station: String,
    val user_polling_station_id: Any,
    val user_position: Any,
    val user_profile_image_id: Any,
    val user_region_id: Int,
    val user_reset_otp: Any,
    val user_role: String,
    val user_state: Any,
    val user_sub_county: String,
    val user_updated_at: Int,
    val user_village: String
)
