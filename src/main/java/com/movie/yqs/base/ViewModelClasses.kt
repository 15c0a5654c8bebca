/*
 * Reads a page's ViewModel class from its generic supertypes by reflection, for use with
 * ViewModelProvider.
 */
package com.movie.yqs.base

import java.lang.reflect.ParameterizedType

/**
 * 页面类在继承链上声明的 ViewModel 类型（基类的第一个泛型参数）。
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> viewModelClassOf(page: Any): Class<VM> {
    var type = page.javaClass.genericSuperclass
    // Example: class P : BaseVDBActivity<AVm, ABinding> returns AVm at the first step. A
    // type-variable argument moves the search up one level, and a chain with no match throws once
    // it reaches Object.
    while (true) {
        if (type is ParameterizedType) {
            val arg = type.actualTypeArguments[0]
            if (arg is Class<*> && BaseViewModel::class.java.isAssignableFrom(arg)) return arg as Class<VM>
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
}
