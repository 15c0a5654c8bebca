/*
 * A Retrofit interface of suspend calls, each decoding a BaseModel of the named type and throwing
 * on a network or non-2xx HTTP failure. Calls whose data is typed Any? decode no bean. Every
 * method takes only a body, so any id that links one call to another must travel in each params
 * map.
 */
package services

import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.AppConfigBean
import com.movie.yqs.net.entity.AdInfoListBean
import com.movie.yqs.net.entity.CaptchaBean
import com.movie.yqs.net.entity.CheckBizBean
import com.movie.yqs.net.entity.CollectVideoBean
import com.movie.yqs.net.entity.ForeverAddressBean
import com.movie.yqs.net.entity.IndexMenuBean
import com.movie.yqs.net.entity.InviteRecordBean
import com.movie.yqs.net.entity.MyNotifyBean
import com.movie.yqs.net.entity.NoReadBean
import com.movie.yqs.net.entity.NotifyDetailBean
import com.movie.yqs.net.entity.OrderListBean
import com.movie.yqs.net.entity.ShareInfoBean
import com.movie.yqs.net.entity.UpdateInfoBean
import com.movie.yqs.net.entity.UserInfoBean
import com.movie.yqs.net.entity.VideoNewHistoryBean
import com.movie.yqs.net.entity.ActivityBean
import com.movie.yqs.net.entity.ChannelPay
import com.movie.yqs.net.entity.ExchangeRecordBean
import com.movie.yqs.net.entity.FeedbackRecordBean
import com.movie.yqs.net.entity.HelpCenterBean
import com.movie.yqs.net.entity.PayCallbackBean
import com.movie.yqs.net.entity.PayOrderBean
import com.movie.yqs.net.entity.PointMemberBean
import com.movie.yqs.net.entity.RechargeConfigBean
import com.movie.yqs.net.entity.ShopBean
import com.movie.yqs.net.entity.WelfareResultBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * User, app and report endpoints. Every call posts its parameter map as the JSON body.
 */
interface UserService {
    /**
     * login and register both decode UserInfoBean, so one handler can take either result.
     */
    @POST("api/user/login")
    suspend fun login(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<UserInfoBean>

    @POST("api/user/register")
    suspend fun register(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<UserInfoBean>

    @POST("api/user/captcha")
    suspend fun getCaptcha(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<CaptchaBean>

    /**
     * This also yields UserInfoBean, the type that UserInfoEvent and LoginSuccessEvent carry.
     */
    @POST("api/user/info")
    suspend fun getUserInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<UserInfoBean>

    @POST("api/user/center_menu")
    suspend fun getUserCenterMenu(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<IndexMenuBean>

    @POST("api/user/video_history")
    suspend fun getVideoHistory(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<VideoNewHistoryBean>

    /**
     * Typed Any?, so no progress bean comes back.
     */
    @POST("api/user/play_progress")
    suspend fun uploadPlayProgress(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    @POST("api/app/config")
    suspend fun getAppConfig(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<AppConfigBean>

    @POST("api/app/forever_address")
    suspend fun getForeverAddress(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<ForeverAddressBean>

    @POST("api/app/check_update")
    suspend fun checkAppUpdate(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<UpdateInfoBean>

    @POST("api/app/check_biz")
    suspend fun checkBiz(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<CheckBizBean>

    @POST("api/notice/no_read")
    suspend fun getNoReadNotice(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<NoReadBean>

    @POST("api/notice/list")
    suspend fun getNoticeList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<MyNotifyBean>

    @POST("api/notice/detail")
    suspend fun getNoticeDetail(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<NotifyDetailBean>

    @POST("api/notice/read_all")
    suspend fun readAllNotice(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    /**
     * getFollowList decodes the same CollectVideoBean, so one list type serves both.
     */
    @POST("api/user/collect_list")
    suspend fun getCollectList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<CollectVideoBean>

    /**
     * Its path is api/user/cancel_collect, unlike VideoDetailService.cancelCollectVideos at
     * api/video/cancel_collect.
     */
    @POST("api/user/cancel_collect")
    suspend fun cancelCollect(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    @POST("api/order/list")
    suspend fun getOrderList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<OrderListBean>

    @POST("api/user/invite_records")
    suspend fun getInviteRecordList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<InviteRecordBean>

    /**
     * This yields ShareInfoBean, the type SharePopup binds into its QR view.
     */
    @POST("api/user/share_info")
    suspend fun getShareInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<ShareInfoBean>

    @POST("api/ad/list")
    suspend fun getAdList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<AdInfoListBean>

    @POST("api/report/task")
    suspend fun reportTask(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    @POST("api/report/channel")
    suspend fun reportChannel(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    /**
     * reportGpu posts to api/report/device, so search by that path when tracing it. The map's keys
     * are chosen entirely by the caller.
     */
    @POST("api/report/device")
    suspend fun reportGpu(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    @POST("api/recharge/config")
    suspend fun getRechargeConfig(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<RechargeConfigBean>

    /**
     * Channels come back as a bare ArrayList in data, not wrapped in a bean.
     */
    @POST("api/pay/channels")
    suspend fun getPayChannelList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<ArrayList<ChannelPay>>

    /**
     * createOrder, getPayStatus and cancelPay are not linked in this interface. Whatever ties a
     * status check or cancel to an order must be put in each map.
     */
    @POST("api/pay/create_order")
    suspend fun createOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<PayOrderBean>

    @POST("api/pay/status")
    suspend fun getPayStatus(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<PayCallbackBean>

    @POST("api/pay/cancel")
    suspend fun cancelPay(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    /**
     * This decodes PointMemberBean, separate from the recharge config bean above.
     */
    @POST("api/recharge/point_open")
    suspend fun pointOpen(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<PointMemberBean>

    @POST("api/user/withdraw")
    suspend fun withdraw(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    /**
     * The gift list is decoded as ShopBean.
     */
    @POST("api/welfare/gifts")
    suspend fun getGiftList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<ShopBean>

    /**
     * exchangeGift and welfareAction share WelfareResultBean, so one handler can read either
     * outcome.
     */
    @POST("api/welfare/exchange")
    suspend fun exchangeGift(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<WelfareResultBean>

    @POST("api/welfare/exchange_records")
    suspend fun getExchangeRecords(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<ExchangeRecordBean>

    @POST("api/welfare/activities")
    suspend fun getWelfareActivities(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<ActivityBean>

    @POST("api/welfare/action")
    suspend fun welfareAction(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<WelfareResultBean>

    @POST("api/user/feedback_records")
    suspend fun getFeedbackRecords(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<FeedbackRecordBean>

    @POST("api/app/help_center")
    suspend fun getHelpCenter(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<HelpCenterBean>

    @POST("api/user/follow_list")
    suspend fun getFollowList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<CollectVideoBean>

    /**
     * Typed Any?, so no bean comes back.
     */
    @POST("api/user/ask_video")
    suspend fun askVideo(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>
}
