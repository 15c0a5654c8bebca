package com.movie.yqs.main

import com.azhon.appupdate.listener.OnButtonClickListener

/**
 * 版本更新弹窗按钮回调
 */
internal class UpdateButtonListener(private val activity: MainActivity) : OnButtonClickListener {

    /**
     * 按钮 id 为 1 时显示公告弹窗
     */
    override fun onButtonClick(id: Int) {
        // Only button id 1 shows the popup ads. A null or empty list shows nothing.
        if(1 == id) {
            val list = activity.mViewModel.popupAdLiveData.value
            if (list != null && list.isNotEmpty()) {
                activity.showPopupAda(list)
            }
        }
    }
}
