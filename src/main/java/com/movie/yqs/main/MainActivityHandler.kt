/*
 * Applies one callback result to MainActivity, using the type fixed at construction. Type 0 shows
 * popup ads, 1 switches to the preview tab after login, 2 starts an APK download, 3 binds the
 * floating ad, 4 shows an unread-message tip, and any other type opens the login popup. Each
 * branch casts value to its own payload type, so a handler must only receive the payload matching
 * its type.
 */
package com.movie.yqs.main

import android.view.View

import com.azhon.appupdate.manager.DownloadManager
import com.lxj.xpopup.XPopup
import com.movie.yqs.R
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.account.RegisterLoginPopup
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.UpdateInfoBean

internal class MainActivityHandler(
    private val activity: MainActivity,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val list = value as ArrayList<AdInfoBean>
                // Popup ads are held back whenever the view model has flagged a newer version. An
                // empty list shows nothing.
                if (list.isNotEmpty() && !activity.mViewModel.hasNewVersion) {
                    activity.showPopupAda(list)
                }
            }

            1 -> {
                val isLogin = value as Boolean
                if (isLogin) {
                    var index: Int? = null
                    // index stays null when bottomNavigation is null, and indexOfFirst gives -1
                    // when no entry has code "preview". Both cases end as -1 and leave the
                    // selected tab unchanged.
                    AppConfig.bottomNavigation?.apply {
                        index = indexOfFirst { it.code == "preview" }
                    }
                    val id = index ?: -1
                    if (id != -1) {
                        activity.mBinding.mainBottom.selectTab(id)
                    }
                }
            }

            2 -> {
                val updateInfoBean = value as UpdateInfoBean
                // The millisecond timestamp gives each download its own file name.
                val apkName = activity.getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".apk"
                // Int.MAX_VALUE is passed as the version code, above any real installed code,
                // because the newer-version check has already been made on version names. Force
                // upgrade is used only when force_update is exactly 1.
                DownloadManager.Builder(activity).apkUrl(updateInfoBean.download_url)
                    .apkName(apkName).smallIcon(R.mipmap.launcher)
                    .apkVersionCode(Int.MAX_VALUE)
                    .forcedUpgrade(updateInfoBean.force_update == 1).apkVersionName(updateInfoBean.version).apkDescription(updateInfoBean.update_desc)
                    .apkSize("16MB").onButtonClickListener(UpdateButtonListener(activity)).build().download()
            }

            3 -> {
                val infoList = value as ArrayList<AdInfoBean>
                if (infoList.isNotEmpty()) {
                    // Only the first ad in the list is bound.
                    activity.floatingViewHelper.bindAdInfo(infoList[0])
                }
            }

            4 -> {
                val count = value as Int
                if (count > 0) {
                    activity.mBinding.tvNoRead.visibility = View.VISIBLE
                    activity.mBinding.tvNoRead.text = "您有${count}条未读消息"
                    // NoReadTipRunnable is posted to run 5 seconds after the tip appears. A count
                    // of zero or less leaves the tip view untouched.
                    activity.mBinding.tvNoRead.postDelayed(NoReadTipRunnable(activity), 5000)
                }
            }

            else -> {
                // The popup is stored on the activity before it is shown, so the activity holds
                // the instance on screen.
                activity.loginPopup = RegisterLoginPopup(activity)
                XPopup.Builder(activity).isViewMode(true)
                    .asCustom(activity.loginPopup)
                    .show()
            }
        }
    }
}
