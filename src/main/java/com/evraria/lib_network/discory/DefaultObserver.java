/*
 * Turns the Observer callbacks into two: the value goes to onSuccess and a failure goes to
 * onError(String). Subscription and completion are ignored.
 */
package com.evraria.lib_network.discory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's answer to onSuccess and any failure, as its message, to onError. Declared in
 * Java so that subclasses may take the message as String or as String?.
 */
public abstract class DefaultObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(String message);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Every emitted value reaches onSuccess.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Falls back to toString when the message is null, so a message-less exception reports its
        // class name.
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
    }
}
