package com.app.kunga.views.adapters

/**
 * Receives the row's local id and its stored image path.
 */
interface OnUploadedFormClick {
    fun onSyncDataClick(localId: Int, imagePath: String)
}
