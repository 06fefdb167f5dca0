/*
 * Declares the SQL that Room runs against map_data: blocking writes and an exact-match lookup,
 * plus LIKE searches and a full listing returned as Flows that re-emit whenever the table changes.
 */
package com.evraria.module_main.room

import androidx.room.Dao
import androidx.room.Query
import com.evraria.module_main.entity.MapData
import kotlinx.coroutines.flow.Flow

@Dao
interface MapDataDao {

    @Query("INSERT INTO map_data (map_value, map_key, map_note) values (:mapValue, :mapKey, :mapNote)")
    fun insert(mapValue: String, mapKey: String, mapNote: String)

    /**
     * Blocking call; since the builder does not allow main-thread queries, Room rejects it on the
     * main thread.
     */
    @Query("DELETE FROM map_data WHERE id = :id")
    fun delete(id: Int)

    @Query("UPDATE map_data SET map_value = :mapValue, map_key = :mapKey, map_note = :mapNote WHERE id = :id")
    fun update(mapValue: String, mapKey: String, mapNote: String, id: Int)

    @Query("DELETE FROM map_data WHERE map_value = :mapValue")
    fun deleteByValue(mapValue: String)

    @Query("DELETE FROM map_data WHERE map_note = :mapNote")
    fun deleteByNote(mapNote: String)

    @Query("DELETE FROM map_data")
    fun deleteAll()

    @Query("SELECT * FROM map_data WHERE map_value = :mapValue")
    fun selectByValue(mapValue: String): MapData

    /**
     * The pattern is bound as given, so wildcards come from the caller: "%ab%" matches any value
     * containing ab, while "ab" alone matches only ab.
     */
    @Query("SELECT * FROM map_data WHERE map_value LIKE :mapValue")
    fun selectByValueNew(mapValue: String): Flow<List<MapData>>

    @Query("SELECT * FROM map_data WHERE map_note LIKE :mapNote")
    fun selectByNote(mapNote: String): Flow<List<MapData>>

    @Query("SELECT * FROM map_data")
    fun selectAll(): Flow<List<MapData>>

}
