package com.app.kunga.repository.models

import java.io.Serializable

/**
 * Serializable, so ImageFragment can keep it in its arguments bundle.
 */
data class ImagePreview(val imageUrl: String) : Serializable
