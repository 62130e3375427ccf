/*
 * Keeps a private media-type string for multipart form-data request bodies.
 */
package com.app.kunga.repository.networkrequests

object RetrofitUtils {
    private const val MULTIPART_FORM_DATA = "multipart/form-data"
}
