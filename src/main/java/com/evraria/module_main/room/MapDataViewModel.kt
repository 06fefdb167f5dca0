/*
 * ViewModel that runs repository inserts in coroutines and exposes the repository's Flow queries
 * as LiveData, plus a LiveData holding a selected MapData.
 */
package com.evraria.module_main.room

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_main.entity.MapData
import kotlinx.coroutines.launch

class MapDataViewModel : BaseViewModel() {

    /**
     * Holds the companion object, not a repo, so every call goes through getInstance.
     */
    private val thisRepo = MapDataRepo

    val thisEntity = MutableLiveData<MapData>()

    fun insert(mapValue: String, mapKey: String, mapNote: String) {
        launch(coroutineContext) {
            thisRepo.getInstance().insert(mapValue, mapKey, mapNote)
        }
    }

    /**
     * Each call creates a new LiveData that collects the Flow only while observed; LIKE wildcards
     * must be included in mapValue.
     */
    fun selectByValue(mapValue: String) = thisRepo.getInstance().selectByValue(mapValue).asLiveData(coroutineContext)

    fun selectByNote(mapNote: String) = thisRepo.getInstance().selectByNote(mapNote).asLiveData(coroutineContext)

    fun selectAll() = thisRepo.getInstance().selectAll().asLiveData(coroutineContext)


    fun setThisEntity(entity: MapData) {
        launch {
            // postValue hands the value to the main thread, so it can be called from any coroutine
            // thread.
            thisEntity.postValue(entity)
        }
    }
}
