/*
 * A Retrofit interface of suspend calls that decode a BaseModel and throw on a network or non-2xx
 * HTTP failure. Each method takes only a body map, so ids such as the video or comment must be in
 * that map. Calls whose data is typed Any or Any? decode no bean.
 */
package services

import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.CommentListBean
import com.movie.yqs.net.entity.EpListBean
import com.movie.yqs.net.entity.FilterBean
import com.movie.yqs.net.entity.FilterVideoBean
import com.movie.yqs.net.entity.GuessInfoBean
import com.movie.yqs.net.entity.PlayBean
import com.movie.yqs.net.entity.PlayOperateBean
import com.movie.yqs.net.entity.ShareInfoBean
import com.movie.yqs.net.entity.StatusCheckBean
import com.movie.yqs.net.entity.TvConnectBean
import com.movie.yqs.net.entity.TypeLabelListBean
import com.movie.yqs.net.entity.VideoAdInfoBean
import com.movie.yqs.net.entity.VideoInfoBean
import com.movie.yqs.net.entity.WatermarkBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Video detail, playback, comment and TV endpoints. Every call posts its parameter map as the
 * JSON body.
 */
interface VideoDetailService {
    @POST("api/video/info")
    suspend fun getVideoInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<VideoInfoBean>

    @POST("api/video/ep_list")
    suspend fun getEpList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<EpListBean>

    /**
     * getPlayUrl and fetchBizPlayUrl post to different paths but decode the same PlayBean, so code
     * using the result can treat both alike.
     */
    @POST("api/video/play_url")
    suspend fun getPlayUrl(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<PlayBean>

    @POST("api/video/biz_play_url")
    suspend fun fetchBizPlayUrl(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<PlayBean>

    @POST("api/video/watermark")
    suspend fun getVideoWatermark(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<WatermarkBean>

    @POST("api/video/guess")
    suspend fun getGuessList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<GuessInfoBean>

    /**
     * This decodes the same ShareInfoBean as UserService.getShareInfo, so SharePopup can show
     * either.
     */
    @POST("api/video/share")
    suspend fun getShareData(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<ShareInfoBean>

    @POST("api/video/check_status")
    suspend fun checkStatus(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<StatusCheckBean>

    /**
     * Collect and follow each pair with a cancel at a separate path, and all four type data as
     * Any.
     */
    @POST("api/video/collect")
    suspend fun collectVideos(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any>

    @POST("api/video/cancel_collect")
    suspend fun cancelCollectVideos(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any>

    @POST("api/video/follow")
    suspend fun follow(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any>

    @POST("api/video/cancel_follow")
    suspend fun cancelFollow(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any>

    @POST("api/video/feedback_types")
    suspend fun getFeedbackTypes(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<TypeLabelListBean>

    /**
     * The feedback types come from getFeedbackTypes, and the caller must put the chosen ones into
     * this map.
     */
    @POST("api/video/feedback")
    suspend fun submitFeedback(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any>

    /**
     * This is the only report here that decodes a bean, PlayOperateBean; reportPlaybackError below
     * yields none.
     */
    @POST("api/video/report_stutter")
    suspend fun reportPlayStutter(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<PlayOperateBean>

    @POST("api/video/report_error")
    suspend fun reportPlaybackError(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    /**
     * Its path sits under api/ad, though the call is declared here.
     */
    @POST("api/ad/detail")
    suspend fun getDetailAd(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<VideoAdInfoBean>

    /**
     * connectTv decodes TvConnectBean and pushToTv yields no bean. Anything linking a connect to a
     * later push must be carried in the push map.
     */
    @POST("api/tv/connect")
    suspend fun connectTv(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<TvConnectBean>

    @POST("api/tv/push")
    suspend fun pushToTv(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    @POST("api/comment/list")
    suspend fun getCommentList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<CommentListBean>

    @POST("api/comment/send")
    suspend fun sendComment(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any>

    /**
     * Praise and unpraise are separate paths, so the caller picks the one that matches the current
     * state.
     */
    @POST("api/comment/praise")
    suspend fun praiseComment(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any>

    @POST("api/comment/unpraise")
    suspend fun unpraiseComment(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any>

    @POST("api/comment/delete")
    suspend fun deleteComment(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any>

    @POST("api/video/filter_tags")
    suspend fun getFilterTags(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<FilterBean>

    /**
     * Tags and videos come from separate calls, so any chosen tags must go into this map.
     */
    @POST("api/video/filter")
    suspend fun getFilterVideos(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<FilterVideoBean>
}
