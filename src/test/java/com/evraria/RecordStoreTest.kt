/*
 * Tests the record store through mapdataViewModel and MapDataRepo against a cleared database.
 * LiveData from the view model is observed forever and read through a getter. The repo's blocking
 * writes run on Dispatchers.IO, and the main looper is idled until the observed lists match.
 */
package com.evraria

import androidx.lifecycle.LiveData
import com.evraria.module_main.data.mapdataViewModel
import com.evraria.module_main.entity.MapData
import com.evraria.module_main.room.MapDataRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordStoreTest {
    /**
     * Keeps the latest emission in a local and returns a reader for it. The reader gives null
     * until the first emission arrives.
     */
    private fun LiveData<List<MapData>>.rows(): () -> List<MapData>? {
        var rows: List<MapData>? = null
        observeForever { rows = it }
        return { rows }
    }

    @Test
    fun insertsUpdatesSelectsAndDeletes() {
        forgetDatabase()
        val all = mapdataViewModel.selectAll().rows()
        mapdataViewModel.insert("2024-02-10", "已打卡", "打卡")
        idleUntil { all()?.size == 1 }
        val repo = MapDataRepo.getInstance()
        // The repo's writes block, and Room refuses them on the main thread.
        runBlocking(Dispatchers.IO) {
            repo.update("2024-02-11", "已打卡", "打卡", all()!![0].id)
            repo.insert("2024-03-01", "已打卡", "其他")
        }
        // After the update moved the first row to 2024-02-11, this pattern matches it but not
        // 2024-03-01.
        val february = mapdataViewModel.selectByValue("2024-02-%").rows()
        idleUntil { february()?.map { it.mapValue } == listOf("2024-02-11") && all()?.size == 2 }
        // Deletes the rows noted 打卡, leaving only the row noted 其他. The February list empties
        // because its only row had that note.
        runBlocking(Dispatchers.IO) { repo.deleteByNote("打卡") }
        idleUntil { all()?.map { it.mapNote } == listOf("其他") }
        assertEquals(emptyList<MapData>(), february())
    }
}
