/*
 * Room access to the list_items table: inserting rows, reading rows not yet uploaded, or reading
 * all rows newest id first.
 */
package com.app.kunga.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.app.kunga.utils.ListItemEntity

@Dao
interface ListItemDao {

    @Insert
    suspend fun insert(item: ListItemEntity): Long

    @Query("SELECT * FROM list_items WHERE uploaded = 0")
    suspend fun getPendingItems(): List<ListItemEntity>

    @Query("SELECT * FROM list_items ORDER BY id DESC")
    suspend fun getAll(): List<ListItemEntity>

    /**
     * Also stores the server id and district and clears uploadError, so the row drops out of
     * getPendingItems.
     */
    @Query("""
        UPDATE list_items
        SET uploaded = 1,
            image5ServerId = :serverId,
            district = :districtName,
            uploadError = NULL
        WHERE id = :localId
    """)
    suspend fun markUploaded(localId: Int, serverId: Int, districtName: String)
}
