package com.app.kunga.repository.models

/**
 * Same endpoint as PojoGetProfile; renewed tokens come in the response headers, not in this body.
 */
data class PojoGetRefreshProfile(
    val `data`: RefeshData
)
