/*
 * Any click on the bound view dismisses the popup given at construction.
 */
package com.movie.yqs.main

import android.view.View
import com.lxj.xpopup.core.BasePopupView

/** 弹窗的确定按钮：关闭弹窗 */
class SureClickListener(private val popup: BasePopupView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.dismiss()
    }
}
