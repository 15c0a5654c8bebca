/*
 * setValue checks the caller's looper, so a single call works from any thread.
 */
package com.movie.yqs.base;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * 可在任意线程赋值：主线程直接 setValue，其他线程 postValue。写在 Java 里，Kotlin 才能把
 * getValue/setValue 当作可写属性 value 使用（live.value = x）。
 */
public class AnyThreadLiveData<T> extends MutableLiveData<T> {

    public AnyThreadLiveData() {
        super();
    }

    public AnyThreadLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            // Until the post runs, getValue still returns the old value, and several posts in a
            // row deliver only the last.
            postValue(value);
        }
    }
}
