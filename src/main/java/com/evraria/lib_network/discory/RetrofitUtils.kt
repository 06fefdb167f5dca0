/*
 * Builds Retrofit instances that parse JSON with Gson and accept AndroidObservable return types.
 * The private factory asks RxJava2's adapter for an Observable of the same body type and wraps
 * what it returns.
 */
package com.evraria.lib_network.discory

import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object RetrofitUtils {

    /**
     * The system property that, when set, replaces every base URL, so that the app can be pointed
     * at a server on this machine.
     */
    const val BASE_URL_PROPERTY = "evraria.api.baseUrl"

    /**
     * The property is read each time a builder is made. Retrofit requires the resulting base URL
     * to end in "/".
     */
    fun getRetrofitBuilder(baseUrl: String): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(AndroidObservableAdapterFactory)

    /** Adapts calls to AndroidObservable through RxJava2's Observable adapter. */
    private object AndroidObservableAdapterFactory : CallAdapter.Factory() {
        private val rxFactory = RxJava2CallAdapterFactory.create()

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null leaves other return types to Retrofit's other adapters.
            if (getRawType(returnType) != AndroidObservable::class.java) return null
            // For AndroidObservable<APIBaseRequestEntity<Result01>>, the body type is
            // APIBaseRequestEntity<Result01>, and Observable of that is requested below. A raw
            // AndroidObservable fails the cast.
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            val observableType = TypeToken.getParameterized(Observable::class.java, bodyType).type
            @Suppress("UNCHECKED_CAST")
            val delegate = rxFactory.get(observableType, annotations, retrofit) as CallAdapter<Any, Observable<Any>>
            return object : CallAdapter<Any, AndroidObservable<Any>> {
                // Reports the body type so the Gson converter knows what to parse.
                override fun responseType(): Type = delegate.responseType()
                override fun adapt(call: Call<Any>): AndroidObservable<Any> = AndroidObservable(delegate.adapt(call))
            }
        }
    }
}
