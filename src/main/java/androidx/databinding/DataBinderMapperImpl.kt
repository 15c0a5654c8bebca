package androidx.databinding

import android.view.View
import com.movie.yqs.R
import com.movie.yqs.databinding.ActivityCollectBinding
import com.movie.yqs.databinding.ActivityMyNoticeBinding
import com.movie.yqs.databinding.ActivitySystemNoticeBinding
import com.movie.yqs.databinding.FragmentPhoneRegisterLoginBinding
import com.movie.yqs.databinding.FragmentUserLoginBinding

/**
 * DataBindingUtil 用它按布局 id 创建手写的绑定类。每个用 databinding 的布局在 bindings 里登记一行。
 */
class DataBinderMapperImpl : DataBinderMapper() {

    // R 的 id 不是常量，首次使用时建表
    private val bindings: Map<Int, (View) -> ViewDataBinding> by lazy {
        mapOf(
            R.layout.activity_system_notice to ::ActivitySystemNoticeBinding,
            R.layout.activity_my_notice to ::ActivityMyNoticeBinding,
            R.layout.activity_collect to ::ActivityCollectBinding,
            R.layout.fragment_user_login to ::FragmentUserLoginBinding,
            R.layout.fragment_phone_register_login to ::FragmentPhoneRegisterLoginBinding,
        )
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        bindings[layoutId]?.invoke(view)

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? =
        bindings[layoutId]?.invoke(views[0])

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
