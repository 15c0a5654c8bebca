/*
 * Rebinds follow a fixed path: requestRebind sets pending and lets ViewDataBinding schedule a
 * pass, executeBindings clears the flag and calls bind, and hasPendingBindings reports the flag. A
 * LiveData registered through observe re-enters the same path whenever it changes.
 */
package com.movie.yqs.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

/**
 * 手写绑定类的共同部分（本项目没有 databinding 编译器）。子类在构造时按 id 找到视图，
 * 在 setVariable 里接收布局变量，在 bind() 里把变量（含其 LiveData）应用到视图上；
 * 通过 observe() 登记的 LiveData 变化时重新 bind()。
 */
abstract class BaseBinding(root: View, liveDataCount: Int = 0) : ViewDataBinding(null, root, liveDataCount) {

    /**
     * Tags the root with this binding so that DataBindingUtil.getBinding(root) can return it.
     */
    init {
        setRootTag(root)
    }

    /**
     * The default refuses every variable, so subclasses that take a model must override it.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /** 把变量应用到视图上；在 executePendingBindings 时运行 */
    protected open fun bind() {
    }

    /** 登记第 index 个 LiveData，变化时重新绑定，并返回其当前值 */
    protected fun <T> observe(index: Int, liveData: LiveData<T>?): T? {
        // Registering at an index replaces the LiveData previously held there; the index must be
        // below liveDataCount, and changes arrive only after a lifecycle owner is set on the
        // binding.
        updateLiveDataRegistration(index, liveData)
        return liveData?.value
    }

    // requestRebind 之后有待执行的绑定；executePendingBindings 只在有待执行时调用 executeBindings
    private var pending = false

    override fun requestRebind() {
        pending = true
        super.requestRebind()
    }

    override fun executeBindings() {
        // The flag is cleared before bind runs, so a rebind requested from inside bind stays
        // pending.
        pending = false
        bind()
    }

    /**
     * Returning true for any change makes ViewDataBinding request a rebind, so every observed
     * LiveData update runs the full bind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = true

    /**
     * Since bind reapplies every view anyway, invalidating all is just a rebind.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings() = pending
}
