/*
 * Builds request parameters for the API and wraps the requests several screens share: each helper
 * starts from commonParams, adds its own fields, calls the user or video detail service from
 * ApiServices and returns the BaseModel unchanged for the caller to unwrap. commonParams makes a
 * new map on every call, so one helper's additions never reach another request. Its timestamp is
 * whole seconds, so 12,999 ms gives 12.
 */
package com.movie.yqs.net

import com.movie.yqs.my.AppConfig
import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.AdInfoListBean
import com.movie.yqs.net.entity.CommentListBean
import com.movie.yqs.net.entity.PlayBean
import com.movie.yqs.net.entity.ShareInfoBean

/**
 * The API base URL, the common request parameters and the requests several screens share.
 * The base URL comes from the "yqs.base.url" setting, else the local server on port
 * "yqs.server.port"; the line check at startup may replace it.
 */
object NetConfig {

    /**
     * Read once when the object initialises; without the first property the local fallback uses
     * the port property, which has its own default.
     */
    private var baseUrl: String = System.getProperty("yqs.base.url")
        ?: "http://127.0.0.1:${System.getProperty("yqs.server.port", "8080")}/"

    fun getBaseUrl(): String = baseUrl

    fun setBaseUrl(url: String) {
        // Adds a trailing slash only when it is missing, so relative paths resolve under it: "v1"
        // becomes "v1/" and "v1/" is kept.
        baseUrl = if (url.endsWith("/")) url else "$url/"
    }

    /** A new map with the parameters every request sends. */
    fun commonParams(): MutableMap<String, Any> = hashMapOf(
        "platform" to "android",
        "channel_code" to AppConfig.channel,
        "timestamp" to System.currentTimeMillis() / 1000
    )

    /** 统计心跳/任务上报：value 为本次上报的累计值 */
    suspend fun reportTask(value: Int): BaseModel<Any?> =
        ApiServices.getUserService().reportTask(commonParams().apply { put("value", value) })

    /**
     * The given channelCode replaces the channel_code that commonParams already filled from
     * AppConfig.channel, since a map keeps one value per key.
     */
    suspend fun reportChannel(channelCode: String): BaseModel<Any?> =
        ApiServices.getUserService().reportChannel(commonParams().apply { put("channel_code", channelCode) })

    suspend fun reportGpu(gpu: String, width: String, height: String, version: String): BaseModel<Any?> =
        ApiServices.getUserService().reportGpu(commonParams().apply {
            put("gpu", gpu)
            put("width", width)
            put("height", height)
            put("version", version)
        })

    suspend fun getAdList(position: String): BaseModel<AdInfoListBean> =
        ApiServices.getUserService().getAdList(commonParams().apply { put("position", position) })

    /**
     * user_id is sent only for a non-null uid; otherwise the request carries just the common
     * fields.
     */
    suspend fun getShareInfo(uid: Int?): BaseModel<ShareInfoBean> =
        ApiServices.getUserService().getShareInfo(commonParams().apply { uid?.let { put("user_id", it) } })

    suspend fun getShareData(userId: Int?, videoId: Int, epId: Int): BaseModel<ShareInfoBean> =
        ApiServices.getVideoDetailService().getShareData(commonParams().apply {
            // userId is optional here too, while video_id and ep_id are always sent.
            userId?.let { put("user_id", it) }
            put("video_id", videoId)
            put("ep_id", epId)
        })

    /** One page of a video's comments, or of the replies under [commentId] when it is given. */
    suspend fun getCommentList(videoId: Int, page: Int, commentId: Int?, userId: Int?): BaseModel<CommentListBean> =
        ApiServices.getVideoDetailService().getCommentList(commonParams().apply {
            put("video_id", videoId)
            put("page", page)
            commentId?.let { put("parent_id", it) }
            userId?.let { put("user_id", it) }
        })

    suspend fun requestPlayUrl(episodeId: Int, playLineId: Int, resolution: String): BaseModel<PlayBean> =
        ApiServices.getVideoDetailService().getPlayUrl(commonParams().apply {
            put("ep_id", episodeId)
            put("play_line_id", playLineId)
            put("resolution", resolution)
        })

    suspend fun submitFeedback(content: String, feedbackKey: String, userId: Int, videoId: Int): BaseModel<Any> =
        ApiServices.getVideoDetailService().submitFeedback(commonParams().apply {
            put("content", content)
            // feedbackKey is sent under the key "type", not under its own name.
            put("type", feedbackKey)
            put("user_id", userId)
            put("video_id", videoId)
        })
}
