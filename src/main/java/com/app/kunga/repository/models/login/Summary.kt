/*
 * Three integer counters for polling stations: total, uploaded results and pending results.
 */
package com.app.kunga.repository.models.login

data class Summary(
    val pending_results: Int,
    val total_polling_stations: Int,
    val uploaded_results: Int
)
