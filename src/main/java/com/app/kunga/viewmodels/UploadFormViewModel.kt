/*
 * Tracks district image records stored offline and exposes them as LiveData for display and later
 * sync. Every change (saveOffline, markUploaded, syncPending) reloads the whole table through
 * loadItems, which posts the new list asynchronously. Records with syncStatus 0 count as pending.
 */
package com.app.kunga.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.kunga.data.local.ListItemDao
import com.app.kunga.repository.UploadFormRepository
import com.app.kunga.utils.AppDatabase
import com.app.kunga.utils.ListItemEntity
import java.io.File
import kotlinx.coroutines.launch

class UploadFormViewModel(application: Application) : AndroidViewModel(application) {
    private val dao: ListItemDao = AppDatabase.getDatabase(application).listItemDao()
    private val repository = UploadFormRepository(dao)
    val items = MutableLiveData<List<ListItemEntity>>()


    fun loadItems() {
        viewModelScope.launch {
            val allItems = dao.getAll()
            items.postValue(allItems) // Update LiveData
        }
    }





    /**
     * Inserts the record as pending (syncStatus 0) and returns the row id narrowed to Int; the
     * refresh runs in a separate coroutine, so items may still be stale when this returns.
     */
    suspend fun saveOffline(districtName: String, filePath: String): Int {
        val item = ListItemEntity(
            districtName = districtName,
            localImagePath = filePath,
            syncStatus = 0
        )
        val id = dao.insert(item)

        loadItems() // Refresh LiveData after insertion

        return id.toInt()
    }


    fun markUploaded(localId: Int, serverId: Int, districtName: String) {
        viewModelScope.launch {
            repository.markUploaded(localId, serverId, districtName)
            loadItems()
        }
    }


    /**
     * Skips pending records whose image file no longer exists; this loop changes no sync status
     * itself.
     */
    suspend fun syncPending(upload: suspend (File, Int, String) -> Unit) {
        val pending = dao.getAll().filter { it.syncStatus == 0 }
        for (item in pending) {
            val file = File(item.localImagePath)
            if (file.exists()) {
                upload(file, item.id, item.districtName)
            }
        }
        loadItems()
    }

    fun getLastPendingId(): Int {
        // Reads the cached LiveData value, not the database; -1 means nothing is loaded or nothing
        // is pending.
        return items.value?.firstOrNull { it.syncStatus == 0 }?.id ?: -1
    }
}
