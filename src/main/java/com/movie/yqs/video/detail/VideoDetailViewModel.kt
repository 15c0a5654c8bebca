/*
 * Backs a video detail screen. loadShareData and checkStatus launch coroutines in viewModelScope
 * through request and publish their results into the SafeMutableLiveData fields. The suspend
 * methods return raw BaseModel responses for the caller to handle. videoId is shared state that
 * should be set before checkStatus, the toggle, guess and feedback calls. The toggles read
 * collectStatus and followStatus to choose between add and cancel endpoints.
 */
package com.movie.yqs.video.detail

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.SafeMutableLiveData
import com.movie.yqs.my.AppConfig
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.GuessInfoBean
import com.movie.yqs.net.entity.ShareInfoBean
import com.movie.yqs.net.entity.TypeLabelBean
import com.movie.yqs.net.entity.TypeLabelListBean
import com.movie.yqs.net.entity.VideoBean
import com.movie.yqs.util.request
import app.cast.LogUtils

class VideoDetailViewModel : BaseViewModel() {
    val shareInfo = SafeMutableLiveData<ShareInfoBean>()
    val collectStatus = SafeMutableLiveData<Boolean>()
    val followStatus = SafeMutableLiveData<Boolean>()
    val guessList = SafeMutableLiveData<ArrayList<VideoBean>>()
    val feedbackTypes = SafeMutableLiveData<ArrayList<TypeLabelBean>>()
    val errorMessage = SafeMutableLiveData<String>()
    /**
     * The template is evaluated once at construction, so a later change to AppConfig.sharePoints
     * is not reflected unless the value is set again.
     */
    val shareRewardText = SafeMutableLiveData<String>("分享得${AppConfig.sharePoints}积分")

    // ================= 基础属性 =================
    var videoId: Int = -1
    /**
     * An empty cursor means the first page, and getGuessListData sends next_value only when this
     * is non-empty; nothing in this class updates it from responses.
     */
    var nextCursor: String = ""

    /**
     * 加载分享数据
     */
    fun loadShareData(videoId: Int, epId: Int) {
        showLoading()
        request(
            viewModelScope,
            request = {
                var userId:Int?=null
                if (UserManager.isLoggedIn()){
                    // Guests keep userId null, so share data is requested without a user.
                    userId=UserManager.getUserId()
                }
                NetConfig.getShareData(userId, videoId, epId)
            },
            onSuccess = { data -> shareInfo.set(data) },
            onError = { msg -> errorMessage.set(msg) }
        )

    }

    /**
     * 检查当前视频的收藏和追剧状态
     */
    fun checkStatus() {
        // Favorite and follow states come from two independent requests that may finish in either
        // order; guests trigger neither, so both LiveData keep whatever value they already held.
        if (UserManager.isLoggedIn()) {
            LogUtils.d(
                "avg",
                "------login:${UserManager.isLoggedIn()}--"
            )

            request(
                viewModelScope,
                request = {
                    val map = NetConfig.commonParams()
                    map["video_id"] = videoId
                    map["type"] = "favorite"
                    ApiServices.api().checkStatus(map)
                },
                onSuccess = { status -> collectStatus.set(status.check_status) }
            )
        }
        if(UserManager.isLoggedIn()){
            request(
                viewModelScope,
                request = {
                    val map = NetConfig.commonParams()
                    map["video_id"] = videoId
                    map["type"] = "follow"
                    ApiServices.api().checkStatus(map)
                },
                onSuccess = { status -> followStatus.set(status.check_status) }
            )
        }
    }

    /**
     * 收藏或取消收藏当前视频
     */
    suspend fun collectVideo(): BaseModel<Any> {
        // The collect endpoints take a JSON array of ids; videoId 42 becomes "[42]".
        val videoIdsList = listOf(videoId)
        val videoIdsJson = Gson().toJson(videoIdsList)

        // A null value (status not loaded yet) counts as not collected, so this adds rather than
        // cancels. collectStatus is not updated here after the call.
        return if (collectStatus.value == true) {
            val map = NetConfig.commonParams()
            map["video_ids"] = videoIdsJson
            ApiServices.api().cancelCollectVideos(map)
        } else {
            val map = NetConfig.commonParams()
            map["video_ids"] = videoIdsJson
            ApiServices.api().collectVideos(map)
        }
    }

    /**
     * 关注或取消关注当前视频
     */
    suspend fun followVideo(): BaseModel<Any> {
        // Same rule as collectVideo: null follows, true cancels, and followStatus stays unchanged
        // here.
        return if (followStatus.value == true) {
            val map = NetConfig.commonParams()
            map["video_id"] = videoId
            ApiServices.api().cancelFollow(map)
        } else {
            val map = NetConfig.commonParams()
            map["video_id"] = videoId
            ApiServices.api().follow(map)
        }
    }

    /**
     * 获取反馈类型列表
     */
    suspend fun getFeedbackType(): BaseModel<TypeLabelListBean> {
        val map = NetConfig.commonParams()
        return ApiServices.api().getFeedbackTypes(map)
    }

    /**
     * 获取猜你喜欢列表，有游标时带上 next_value 分页
     */
    suspend fun getGuessListData():BaseModel<GuessInfoBean>{
        val map = NetConfig.commonParams()
        map["video_id"] = videoId
        if (nextCursor.length > 0) {
            map["next_value"] = nextCursor
        }
        // Guess data goes through videoApi rather than api, unlike the other calls.
        return ApiServices.videoApi().getGuessList(map)
    }

    /**
     * 提交反馈内容
     */
    suspend fun submitFeedback(content: String, feedbackKey: String): BaseModel<Any> {
        // 确保获取用户ID
        val userId = UserManager.getUserId()

        // userId is read without a login check in this method.
        return NetConfig.submitFeedback(content, feedbackKey, userId, videoId)
    }

}
