/*
 * Wraps another Observable without changing its events.
 */
package com.evraria.lib_network.discory

import io.reactivex.Observable
import io.reactivex.Observer

/** The Observable that the API services return; it hands each subscriber to the request's own. */
class AndroidObservable<T>(private val source: Observable<T>) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        // Each subscription goes straight to source, so whatever source does per subscriber
        // happens here too.
        source.subscribe(observer)
    }
}
