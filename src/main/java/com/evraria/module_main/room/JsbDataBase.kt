/*
 * Room database over the map_data table, stored in the file notes.db, built on first request with
 * the application context from BaseApplication and cached in INSTANCE for later calls.
 */
package com.evraria.module_main.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evraria.lib_base.BaseApplication
import com.evraria.module_main.entity.MapData

@Database(entities = [(MapData::class)], version = 4)
abstract class JsbDataBase : RoomDatabase() {

    abstract fun mapDao(): MapDataDao


    companion object {

        private const val RoomDatabaseName = "notes.db"

        private var INSTANCE: JsbDataBase? = null

        fun getDataBase(): JsbDataBase {
            // Returns the cached instance when set; otherwise builds one inside the companion's
            // lock and stores it.
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    BaseApplication.getApplication(),
                    JsbDataBase::class.java,
                    RoomDatabaseName
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
