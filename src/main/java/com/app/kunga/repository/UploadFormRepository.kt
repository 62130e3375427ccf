/*
 * Wraps ListItemDao for the upload flow: reading pending items and marking them uploaded pass
 * straight to the DAO, and the DAO reference is the only state held here.
 */
package com.app.kunga.repository

import android.util.Log

import com.app.kunga.data.local.ListItemDao
import com.app.kunga.utils.ListItemEntity

import java.io.File

class UploadFormRepository(
    private val dao: ListItemDao
) {

    suspend fun getPendingItems(): List<ListItemEntity> = dao.getPendingItems()

    suspend fun markUploaded(localId: Int, serverId: Int, districtName: String) =
        dao.markUploaded(localId, serverId, districtName)

    /**
     * Only logs the file path; no upload is performed and success is always reported.
     */
    suspend fun uploadFile(file: File, localId: Int): Boolean {
        // Any exception thrown while logging becomes false, so callers can treat false as a failed
        // upload.
        return try {
            Log.d("UPLOAD", "Uploading file: ${file.absolutePath}")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
