/*
 * Splits setup across the fragment lifecycle: the ViewModel lives with the fragment, while the
 * binding and observers live with each view. FragmentComponentManager builds the fragment
 * component from the host activity's component, so the host must be a Hilt activity such as a
 * BaseVDBActivity subclass.
 */
package com.movie.yqs.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import binding.DataBindingConfig
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.viewModelClassOf
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * onCreate 创建 ViewModel，onCreateView 按 DataBindingConfig inflate 布局并设置变量，
 * onViewCreated 依次 init、startObserve。应用有 Hilt 组件时，ViewModel 由组件的工厂创建。
 */
abstract class BaseVDBFragment<VM : BaseViewModel, VDB : ViewDataBinding> : AbsFragment(),
    GeneratedComponentManagerHolder {

    lateinit var mViewModel: VM
    lateinit var mBinding: VDB

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so the ViewModel survives the view being destroyed and
        // recreated.
        mViewModel = ViewModelProvider(this)[viewModelClassOf<VM>(this)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val config = getDataBindingConfig()
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, config.layoutId, container, false)
        // Uses viewLifecycleOwner, not the fragment, so layout observers stop when the view is
        // destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        if (config.variableId != 0) {
            mBinding.setVariable(config.variableId, config.variableValue)
        }
        val bindingParams = config.bindingParams
        for (i in 0 until bindingParams.size()) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle so a recreated view does not add a second observer; a null
        // loadingHolder ignores status changes.
        mViewModel.loadStatus.observe(viewLifecycleOwner) { loadingHolder?.showLoadingStatus(it) }
        init()
        startObserve()
    }

    abstract fun getDataBindingConfig(): DataBindingConfig

    abstract fun init()

    abstract fun startObserve()
}
