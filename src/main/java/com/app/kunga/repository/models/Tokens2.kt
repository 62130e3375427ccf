/*
 * Wraps a single required, non-null access token string with no other fields.
 */
package com.app.kunga.repository.models

data class Tokens2(
    val accessToken: String
)
