/*
 * Thin pass-through over MapDataDao, shared as one lazily created instance; writes block the
 * calling thread while the select methods return Flows. Its selectByValue goes to the DAO's LIKE
 * query, not the exact-match one.
 */
package com.evraria.module_main.room

import com.evraria.module_main.entity.MapData
import kotlinx.coroutines.flow.Flow

class MapDataRepo {

    /**
     * Resolved once at construction, so the first getInstance call also builds the database if
     * nothing has built it yet.
     */
    private val thisDao = JsbDataBase.getDataBase().mapDao()

    fun insert(mapValue: String, mapKey: String, mapNote: String) {
        thisDao.insert(mapValue, mapKey, mapNote)
    }

    fun delete(id: Int) {
        thisDao.delete(id)
    }

    fun deleteByValue(mapValue: String) {
        thisDao.deleteByValue(mapValue)
    }

    fun deleteByNote(mapNote: String) {
        thisDao.deleteByNote(mapNote)
    }


    fun deleteAll() {
        thisDao.deleteAll()
    }

    fun update(mapValue: String, mapKey: String, mapNote: String, id: Int) {
        thisDao.update(mapValue, mapKey, mapNote, id)
    }

    fun selectByValue(mapValue: String): Flow<List<MapData>> {
        return thisDao.selectByValueNew(mapValue)
    }

    fun selectByNote(mapNote: String): Flow<List<MapData>> {
        return thisDao.selectByNote(mapNote)
    }

    fun selectAll(): Flow<List<MapData>> {
        return thisDao.selectAll()
    }


    companion object {
        @Volatile
        private var instance: MapDataRepo? = null

        @JvmStatic
        fun getInstance(): MapDataRepo =
            instance ?: synchronized(this) {
                instance ?: MapDataRepo()
                    .also { instance = it }
            }
    }

}
