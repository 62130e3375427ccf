/*
 * Carries an error as an optional resource id, optional text, both, or neither, since each
 * defaults to null.
 */
package com.app.kunga.repository.models

data class RetrofitErrorMessage(
    val errorResId: Int? = null,
    val errorMessage: String? = null
)
