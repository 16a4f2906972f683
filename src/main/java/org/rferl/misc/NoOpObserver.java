/*
 * Lets a stream run for its side effects alone; its items, completion and errors end here with no
 * effect.
 */
package org.rferl.misc;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Ignores what it gets; being a Disposable, RxUtils.track can keep it.
 */
public class NoOpObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) { }

    @Override
    public void onError(Throwable e) { }

    @Override
    public void onComplete() { }
}
