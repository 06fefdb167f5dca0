/*
 * Declares Retrofit GET calls whose parameters become URL query strings, each returning an
 * AndroidObservable of APIBaseRequestEntity around its own result type.
 */
package com.evraria.module_main.api

import com.evraria.lib_network.discory.AndroidObservable
import com.evraria.module_main.data.Result01
import com.evraria.module_main.data.Result0201
import com.evraria.module_main.data.Result05
import com.evraria.module_main.data.Result06
import retrofit2.http.GET
import retrofit2.http.Query

interface APIService {
    companion object{
        /**
         * Sent as the key parameter on every call unless the caller passes another key.
         */
        private const val T_API_KEY = "YOUR_API_KEY"
    }

    /**
     * type defaults to 1, so callers passing only city still send type=1.
     */
    @GET("/tianqi/index")
    fun sendRequest0201(
        @Query("city") city: String?,
        @Query("type") type: Int = 1,
        @Query("key") key: String = T_API_KEY
    ): AndroidObservable<APIBaseRequestEntity<Result0201>>

    /**
     * Retrofit omits null query values, so a bare call sends only key.
     */
    @GET("/lunar/index")
    fun sendRequest01(
        @Query("date") date: String? = null,
        @Query("type") type: Int? = null,
        @Query("key") key: String = T_API_KEY
    ): AndroidObservable<APIBaseRequestEntity<Result01>>


    @GET("/aqi/index")
    fun sendRequest06(
        @Query("area") area: String?,
        @Query("key") key: String = T_API_KEY
    ): AndroidObservable<APIBaseRequestEntity<Result06>>

    /**
     * Takes area like sendRequest06; a null area is left out of the URL.
     */
    @GET("/citylookup/index")
    fun sendRequest05(
        @Query("area") area: String?,
        @Query("key") key: String = T_API_KEY
    ): AndroidObservable<APIBaseRequestEntity<Result05>>
}
