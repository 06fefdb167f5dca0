package com.evraria.module_main.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the next row id on insert.
 */
@Entity(tableName = "map_data")
data class MapData(
    @ColumnInfo(name = "map_value") var mapValue : String,
    @ColumnInfo(name = "map_key") var mapKey : String,
    @ColumnInfo(name = "map_note") var mapNote : String,
    @PrimaryKey(autoGenerate = true) var id : Int = 0
)
