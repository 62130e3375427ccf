/*
 * Pairs the list of polling records with status, message and Summary counts.
 */
package com.app.kunga.repository.models.login

data class PojoMyPollingDataResponse(
    val `data`: List<MyPollingDataResponse>,
    val message: String,
    val status: Int,
    val summary: Summary
)
