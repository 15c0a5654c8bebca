/*
 * Ties a data-bound activity to Hilt: ActivityComponentManager supplies the activity component,
 * whose factory builds mViewModel. onCreate fixes the order in which the binding, the state views
 * and the subclass hooks are set up.
 */
package com.movie.yqs.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import binding.DataBindingConfig
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.viewModelClassOf
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * 先创建 ViewModel，再按 DataBindingConfig 设置布局和变量，然后 initImmersionBar、init、startObserve。
 * ViewModel 由 Hilt 组件的工厂创建（@AndroidEntryPoint 页面直接继承本类）。
 */
abstract class BaseVDBActivity<VM : BaseViewModel, VDB : ViewDataBinding> : AbsActivity(),
    GeneratedComponentManagerHolder {

    lateinit var mViewModel: VM
    lateinit var mBinding: VDB

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done before the binding so that init and startObserve can use both; the first factory
        // access builds the activity component from App's component.
        mViewModel = ViewModelProvider(this)[viewModelClassOf<VM>(this)]
        val config = getDataBindingConfig()
        mBinding = DataBindingUtil.setContentView(this, config.layoutId)
        mBinding.lifecycleOwner = this
        // Variable id 0 counts as none, so a config with only a layout sets nothing here.
        if (config.variableId != 0) {
            mBinding.setVariable(config.variableId, config.variableValue)
        }
        val bindingParams = config.bindingParams
        for (i in 0 until bindingParams.size()) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        // Registered before init, so a status set during init is shown.
        mViewModel.loadStatus.observe(this) { loadingHolder.showLoadingStatus(it) }
        initImmersionBar()
        init()
        startObserve()
    }

    abstract fun getDataBindingConfig(): DataBindingConfig

    open fun initImmersionBar() {
    }

    abstract fun init()

    abstract fun startObserve()
}
