/*
 * Immutable record of one polling result, tying a polling station to its constituency, district
 * and region.
 */
package com.app.kunga.repository.models.login

data class MyPollingDataResponse(
    val constituency_id: String,
    val constituency_name: String,
    val district_id: String,
    val district_name: String,
    val image_urls: List<String>,
    val polling_count_of_nrm: String,
    val polling_count_of_nup: String,
    val polling_result_created_at: String,
    val polling_result_id: String,
    val polling_station_id: String,
    val polling_station_name: String,
    val region_name: String,
    val regions_id: String
)
