/*
 * Handles taps on the my-page lists, and the constructor's type picks the list: 0 is the vertical
 * menu, 1 the menu grid, and anything else the watch history. The item is fetched by position from
 * the fragment's own adapter, not from the adapter passed in, and a null item is ignored. Menu
 * taps are gated by login for some action urls and otherwise go through UrlJumper, while history
 * taps start playback.
 */
package com.movie.yqs.my

import android.view.View
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.util.execute
import com.movie.yqs.video.detail.VideoPlayActivity

class MyPageItemClickListener<T : Any>(
    private val fragment: MyPageFragment,
    private val type: Int,
) : BaseQuickAdapter.OnItemClickListener<T> {
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                val data = fragment.verticalMenuAdapter.getItem(position)
                data?.let {
                    // The login check runs first, so a logged-out tap on an address item still
                    // reaches the address branch.
                    if (!UserManager.isLoggedIn() && (it.actionurl.contains("collect") || it.actionurl.contains("follow"))) {
                        //没登陆 直接弹登录窗
                        fragment.mainViewModel.loginPopupLiveData.value = true
                    } else {
                        if (data.actionurl.contains("address")) {
                            //永久地址 需要展示弹窗提示
                            val viewModel = fragment.mViewModel
                            val addressData = viewModel.foreverAddressData
                            // The first tap fetches the address. Callback type 5 then stores it in
                            // foreverAddressData and calls showContent.
                            if (addressData.value == null) {
                                viewModel.viewModelScope.execute({ viewModel.getForeverAddress() }, MyViewModelCallback(viewModel, 5))
                            } else {
                                //已有地址时重新发送 以再次弹窗
                                addressData.value = addressData.value
                            }
                        } else {
                            UrlJumper.jump(fragment.requireActivity(), it.actionurl)
                        }
                    }
                }
            }

            1 -> {
                val data = fragment.menuGridAdapter.getItem(position)
                data?.let {
                    if (!UserManager.isLoggedIn() && it.actionurl.contains("notice")) {
                        //没登陆 直接弹登录窗
                        fragment.mainViewModel.loginPopupLiveData.value = true
                    } else {
                        UrlJumper.jump(fragment.requireActivity(), it.actionurl)
                    }
                }
            }

            else -> {
                val data = fragment.historyAdapter.getItem(position)
                data?.let {
                    VideoPlayActivity.startActivity(
                        fragment.requireActivity(),
                        data.videoId,
                        data.epId,
                        data.lastPlayTime * 1000
                    )
                }
            }
        }
    }
}
