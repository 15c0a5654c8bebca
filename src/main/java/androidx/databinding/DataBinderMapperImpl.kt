/*
 * Maps a layout id to a binding by reflection: the layout's entry name becomes PascalCase, a
 * Binding class of that name is looked up under com.movie.yqs.databinding and built from the root
 * view, and a missing class gives null.
 */
package androidx.databinding

import android.view.View

/**
 * DataBindingUtil 用它按布局 id 创建手写的绑定类：布局 activity_main 对应
 * com.movie.yqs.databinding.ActivityMainBinding，构造参数是布局的根视图。
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // For example item_video_list splits into item, video and list, and joins to
        // ItemVideoList.
        val name = view.resources.getResourceEntryName(layoutId)
            .split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        val type = runCatching { Class.forName("com.movie.yqs.databinding.${name}Binding") }.getOrNull() ?: return null
        return type.getConstructor(View::class.java).newInstance(view) as ViewDataBinding
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? =
        getDataBinder(component, views[0], layoutId)

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
