/*
 * Acts as a suspend lambda; each call fetches the user center menu with the common params and
 * returns the BaseModel unchanged.
 */
package com.movie.yqs.my

import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.RetrofitClient
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.IndexMenuBean

/** 我的页菜单请求（结果交给 MyViewModelCallback 4） */
class UserCenterMenuLoader : suspend () -> BaseModel<IndexMenuBean> {
    override suspend fun invoke(): BaseModel<IndexMenuBean> =
        RetrofitClient.getApiService().getUserCenterMenu(NetConfig.commonParams())
}
