package com.movie.yqs.base

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 可在任意线程赋值的 MutableLiveData：主线程直接 setValue，其他线程 postValue。
 */
class SafeMutableLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value)
        } else {
            postValue(value)
        }
    }

    fun set(value: T) {
        setValue(value)
    }

    /**
     * 以函数作为观察者（如各页面的回调类 (Any?) -> Any）。
     */
    fun observe(owner: LifecycleOwner, block: (T) -> Any?) {
        super.observe(owner, Observer { block(it) })
    }
}
