/*
 * Acts as a suspend lambda; each call requests the ad list for the userCenterAd slot through
 * NetConfig.getAdList.
 */
package com.movie.yqs.my

import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.AdInfoListBean

/** 我的页广告位 userCenterAd 的请求（结果交给 MyViewModelCallback 1） */
class UserCenterAdLoader : suspend () -> BaseModel<AdInfoListBean> {
    override suspend fun invoke(): BaseModel<AdInfoListBean> = NetConfig.getAdList("userCenterAd")
}
