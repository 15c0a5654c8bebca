/*
 * Layout id and binding variables that a base page applies once.
 */
package binding

import android.util.SparseArray

/**
 * 页面的 Databinding 配置：布局、通用变量（variableId/variableValue）和个性化的变量参数。
 * 基类 inflate 布局后依次 setVariable。
 */
class DataBindingConfig @JvmOverloads constructor(
    val layoutId: Int,
    val variableId: Int = 0,
    val variableValue: Any? = null
) {
    /**
     * Applied after variableValue, so a repeated id overrides it.
     */
    val bindingParams = SparseArray<Any?>()
}
