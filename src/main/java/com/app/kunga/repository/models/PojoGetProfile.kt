package com.app.kunga.repository.models

/**
 * `data` holds a single Data object, not a list.
 */
data class PojoGetProfile(
    val `data`: Data
)
