/*
 * applySchedulers makes a stream do its work on the io pool and deliver results on the main
 * thread, for use with compose.
 */
package org.rferl.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtils {
    /**
     * App-wide subscriptions that no screen owns, such as bookmark downloads.
     */
    private static final CompositeDisposable tracked = new CompositeDisposable();

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adding it keeps the subscription referenced after the screen that started it is gone.
     */
    public static void track(Disposable disposable) {
        tracked.add(disposable);
    }
}
