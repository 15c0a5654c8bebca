/*
 * Adds set and a lambda-based observe on top of AnyThreadLiveData.
 */
package com.movie.yqs.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * 可在任意线程赋值的 MutableLiveData：主线程直接 setValue，其他线程 postValue（见 AnyThreadLiveData）。
 */
class SafeMutableLiveData<T> : AnyThreadLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    fun set(value: T) {
        setValue(value)
    }

    /**
     * 以函数作为观察者（如各页面的回调类 (Any?) -> Any）。
     */
    fun observe(owner: LifecycleOwner, block: (T) -> Any?) {
        // Each call wraps block in a new Observer, so repeated calls add separate observers that
        // removeObserver(block) cannot reach.
        super.observe(owner, Observer { block(it) })
    }
}
