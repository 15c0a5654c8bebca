/*
 * Holds points, gifts, tasks and the last exchange result as LiveData for the welfare screens.
 * Each load or action starts a request in viewModelScope through ImageLoader.launchRequest and
 * posts its result on success; gift, task and exchange failures show a toast.
 */
package com.movie.yqs.my.welfare

import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.finance.ActionLambda
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.entity.ActivityData
import com.movie.yqs.net.entity.GiftBean
import com.movie.yqs.net.entity.UserInfoBean
import com.movie.yqs.net.entity.WelfareResultBean
import com.movie.yqs.util.ImageLoader

/**
 * 福利中心：积分、积分商城的礼品与兑换、福利任务。福利页与商城页共用一个实例。
 */
class WelfareViewModel : BaseViewModel() {

    /** 当前积分：页面显示它，兑换前的校验也读它 */
    val points = SafeMutableLiveData<String?>()
    val giftList = SafeMutableLiveData<List<GiftBean>>()
    val activityList = SafeMutableLiveData<List<ActivityData>>()
    val welfareResult = SafeMutableLiveData<WelfareResultBean?>()
    val loginRequired = SafeMutableLiveData<Boolean?>()

    fun loadPoints() {
        // Logged-out users get no request, so points keeps its last value.
        if (!UserManager.isLoggedIn()) return
        ImageLoader.launchRequest(viewModelScope, { ApiServices.getUserService().getUserInfo(NetConfig.commonParams()) }, {
            val userInfo = it as UserInfoBean?
            if (userInfo != null) {
                // A null body changes nothing; otherwise the numeric point value is stored as text
                // for direct display.
                points.setValue(userInfo.point.toString())
            }
        })
    }

    fun loadGifts() {
        ImageLoader.launchRequest(viewModelScope, { ApiServices.getUserService().getGiftList(NetConfig.commonParams()) }, {
            // A null body posts an empty list, never null.
            giftList.setValue(it?.list.orEmpty())
        }, { Toaster.show(it) })
    }

    fun loadActivities() {
        ImageLoader.launchRequest(viewModelScope, { ApiServices.getUserService().getWelfareActivities(NetConfig.commonParams()) }, {
            activityList.setValue(it?.list.orEmpty())
        }, { Toaster.show(it) })
    }

    /** 用积分兑换礼品，结果交给 ActionLambda(1)：更新积分并发布 welfareResult；被拒时发布 null */
    fun exchange(gift: GiftBean) {
        ImageLoader.launchRequest(viewModelScope, {
            ApiServices.getUserService().exchangeGift(NetConfig.commonParams().apply { put("gift_id", gift.id) })
        }, ActionLambda(gift, this, 1), { Toaster.show(it); welfareResult.setValue(null) })
    }

    /** 完成第 position 个任务，成功后标记已完成并更新积分 */
    fun welfareAction(code: String, position: Int) {
        ImageLoader.launchRequest(viewModelScope, {
            ApiServices.getUserService().welfareAction(NetConfig.commonParams().apply { put("activity_code", code) })
        }, {
            Toaster.show(it?.message)
            // points is updated only when the response carries a value.
            it?.points?.let { p -> points.setValue(p.toString()) }
            // getOrNull ignores a position past the list, for example after a reload shortened it;
            // is_done is flipped on the stored item in place.
            activityList.value?.getOrNull(position)?.is_done = true
            // Posting the same list again notifies observers of the in-place change; orEmpty posts
            // an empty list when none was loaded.
            activityList.setValue(activityList.value.orEmpty())
        }, { Toaster.show(it) })
    }
}
