/*
 * Builds lazy providers for WelfareSendFragment, chosen by mode: mode 0 returns a Lazy of
 * WelfareViewModel and any other mode returns the parent fragment. When embedded, the view model
 * is stored in the parent fragment's ViewModelStore, so fragments using that store share one
 * instance. Otherwise it is scoped to the activity.
 */
package com.movie.yqs.my.welfare

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class WelfareSendLazyProvider(private val fragment: WelfareSendFragment,private val mode:Int):()->Any {
    override fun invoke():Any{
        return when(mode){
            0->{
                fragment.run {
                    if(isEmbedded){
                        lazy(LazyThreadSafetyMode.NONE) {// 同一个ViewModel
                            // Wrapping the parent lookup in a lazy delays requireParentFragment
                            // until the view model is first read.
                            WelfareSendLazyProvider(fragment,1)() as ViewModelStoreOwner
                        }.run {
                            // If the owner offers no default factory, this falls back to empty
                            // extras and the fragment's own factory.
                            createViewModelLazy(WelfareViewModel::class, { value.viewModelStore },{ (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }, { (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory })
                        }
                    }else{// Activity作用域,独立页面上独立的ViewModel
                        createViewModelLazy(WelfareViewModel::class,{ requireActivity().viewModelStore },{ requireActivity().defaultViewModelCreationExtras },{ requireActivity().defaultViewModelProviderFactory })
                    }
                }
            }else->{
                fragment.requireParentFragment()
            }
        }
    }
}
