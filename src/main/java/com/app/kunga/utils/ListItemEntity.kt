package com.app.kunga.utils

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One DR form saved on the device. ListItemDao's SQL names the columns uploaded and district,
 * which the app reads as syncStatus (0 = pending, 1 = uploaded) and districtName.
 */
@Entity(tableName = "list_items")
data class ListItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "district") val districtName: String,
    val localImagePath: String,
    @ColumnInfo(name = "uploaded") val syncStatus: Int = 0,
    val image5ServerId: Int? = null,
    val uploadError: String? = null
)
