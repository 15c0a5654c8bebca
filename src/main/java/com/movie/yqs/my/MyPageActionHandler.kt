/*
 * Routes one value into the my-page fragment's UI, and the constructor's type decides how that
 * value is read: 0 treats it as a clicked View, 1 as an address bean shown in a popup, 2 as an ad
 * bean whose image is loaded, and any other type as an unread count. The handler keeps no state of
 * its own. It reads and writes the fragment's binding, view models and menu adapter. A value of
 * the wrong class for the type throws ClassCastException at the cast.
 */
package com.movie.yqs.my

import android.view.View
import com.lxj.xpopup.XPopup
import com.movie.yqs.R
import com.movie.yqs.my.account.MyInfoActivity
import com.movie.yqs.my.finance.RechargeActivity
import com.movie.yqs.my.history.VideoHistoryActivity
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.ForeverAddressBean
import com.movie.yqs.util.load

class MyPageActionHandler(
    private val fragment: MyPageFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val view = value as View
                when (view.id) {
                    // User info and history both need a login. When logged out, they set the
                    // shared login popup flag instead of opening a screen.
                    fragment.mBinding.layoutUserInfo.id -> {
                        if (UserManager.isLoggedIn()) {
                            MyInfoActivity.jumpTo(fragment.requireActivity())
                        } else {
                            fragment.mainViewModel.loginPopupLiveData.value = true
                        }
                    }

                    fragment.mBinding.layoutHistory.id -> {
                        if (UserManager.isLoggedIn()) {
                            VideoHistoryActivity.jumpTo(fragment.requireActivity())
                        } else {
                            fragment.mainViewModel.loginPopupLiveData.value = true
                        }
                    }

                    fragment.mBinding.layoutRecharge.id -> {
                        RechargeActivity.jumpTo(fragment.requireActivity())
                    }

                    fragment.mBinding.ivRedAdv.id -> {
                        // With no ad loaded the url is empty, so UrlJumper matches nothing and
                        // shows its not-open toast.
                        UrlJumper.jump(
                            fragment.requireActivity(),
                            fragment.mViewModel.adInfoData.value?.action_url ?: ""
                        )
                    }
                }
            }

            1 -> {
                val data = value as ForeverAddressBean
                val popup = AddressPopup(fragment.requireActivity(), data)
                XPopup.Builder(fragment.requireActivity())
                    .offsetY(-10)
                    .asCustom(popup)
                    .show()
            }

            2 -> {
                val data = value as AdInfoBean
                fragment.mBinding.ivRedAdv.load(data.file, R.mipmap.horizontal_defualt)
            }

            else -> {
                val data = value as Int
                //更新通知角标
                fragment.menuGridAdapter.items.find { it.actionurl.contains("notice") }
                    ?.let {
                        it.noticeCount = data
                        fragment.menuGridAdapter.notifyDataSetChanged()
                    }
            }
        }
    }
}
