/*
 * Holds only a status code and message, with no data-class equality.
 */
package com.app.kunga.repository.models.login

class PojoAddPollingDataResponse(
    val message: String,
    val status: Int
)
