package androidx.databinding

import android.view.View
import com.movie.yqs.R
import com.movie.yqs.databinding.ActivityReserveBinding
import com.movie.yqs.databinding.ActivityBusinessBinding
import com.movie.yqs.databinding.ActivityHomeVideoListBinding
import com.movie.yqs.databinding.ActivitySystemNoticeBinding
import com.movie.yqs.databinding.ActivityVideoPlayBinding
import com.movie.yqs.databinding.FragmentVideoFilterBinding
import com.movie.yqs.databinding.FragmentVideoCommentBinding
import com.movie.yqs.databinding.FragmentVideoDetailBinding
import com.movie.yqs.databinding.DialogFeedbackBinding
import com.movie.yqs.databinding.DialogVideoSwitchBinding
import com.movie.yqs.databinding.DialogVideoShareBinding
import com.movie.yqs.databinding.DialogWelfareShopBinding
import com.movie.yqs.databinding.DialogVideoTvPushBinding
import com.movie.yqs.databinding.DialogVideoSettingBinding
import com.movie.yqs.databinding.DialogVideoSpeedBinding
import com.movie.yqs.databinding.FragmentHomePageBinding
import com.movie.yqs.databinding.FragmentHomeViewPagerBinding
import com.movie.yqs.databinding.ActivityRechargeBinding
import com.movie.yqs.databinding.ActivityRechargeRecordBinding
import com.movie.yqs.databinding.ActivityWithdrawBinding
import com.movie.yqs.databinding.ActivityWithdrawCashBinding
import com.movie.yqs.databinding.ActivityPayWaitBinding
import com.movie.yqs.databinding.ActivityWelfareBinding
import com.movie.yqs.databinding.FragmentShopBinding
import com.movie.yqs.databinding.FragmentWelfareSendBinding
import com.movie.yqs.databinding.ActivityExchangeRecordBinding
import com.movie.yqs.databinding.FragmentPhoneRegisterLoginBinding
import com.movie.yqs.databinding.FragmentUserLoginBinding
import com.movie.yqs.databinding.ActivityStarVideoBinding
import com.movie.yqs.databinding.ActivitySubjectListBinding
import com.movie.yqs.databinding.FragmentFindBinding
import com.movie.yqs.databinding.FragmentStarColumnBinding
import com.movie.yqs.databinding.FragmentSubjectColumnBinding
import com.movie.yqs.databinding.FragmentHomeReleaseBinding
import com.movie.yqs.databinding.FragmentReserveListBinding

/**
 * DataBindingUtil 用它按布局 id 创建手写的绑定类。每个用 databinding 的布局在 bindings 里登记一行。
 */
class DataBinderMapperImpl : DataBinderMapper() {

    // R 的 id 不是常量，首次使用时建表
    private val bindings: Map<Int, (View) -> ViewDataBinding> by lazy {
        mapOf(
            R.layout.activity_system_notice to ::ActivitySystemNoticeBinding,
            R.layout.dialog_video_speed to ::DialogVideoSpeedBinding,
            R.layout.dialog_video_setting to ::DialogVideoSettingBinding,
            R.layout.activity_business to ::ActivityBusinessBinding,
            R.layout.activity_home_video_list to ::ActivityHomeVideoListBinding,
            R.layout.fragment_home_view_pager to ::FragmentHomeViewPagerBinding,
            R.layout.fragment_home_page to ::FragmentHomePageBinding,
            R.layout.activity_video_play to ::ActivityVideoPlayBinding,
            R.layout.fragment_video_filter to ::FragmentVideoFilterBinding,
            R.layout.fragment_video_comment to ::FragmentVideoCommentBinding,
            R.layout.fragment_video_detail to ::FragmentVideoDetailBinding,
            R.layout.dialog_feedback to ::DialogFeedbackBinding,
            R.layout.dialog_video_switch to ::DialogVideoSwitchBinding,
            R.layout.dialog_video_share to ::DialogVideoShareBinding,
            R.layout.dialog_welfare_shop to ::DialogWelfareShopBinding,
            R.layout.dialog_video_tv_push to ::DialogVideoTvPushBinding,
            R.layout.fragment_user_login to ::FragmentUserLoginBinding,
            R.layout.fragment_phone_register_login to ::FragmentPhoneRegisterLoginBinding,
            R.layout.activity_reserve to ::ActivityReserveBinding,
            R.layout.fragment_reserve_list to ::FragmentReserveListBinding,
            R.layout.fragment_home_release to ::FragmentHomeReleaseBinding,
            R.layout.activity_recharge to ::ActivityRechargeBinding,
            R.layout.activity_recharge_record to ::ActivityRechargeRecordBinding,
            R.layout.activity_withdraw to ::ActivityWithdrawBinding,
            R.layout.activity_withdraw_cash to ::ActivityWithdrawCashBinding,
            R.layout.activity_pay_wait to ::ActivityPayWaitBinding,
            R.layout.activity_welfare to ::ActivityWelfareBinding,
            R.layout.fragment_shop to ::FragmentShopBinding,
            R.layout.fragment_welfare_send to ::FragmentWelfareSendBinding,
            R.layout.activity_exchange_record to ::ActivityExchangeRecordBinding,
            R.layout.fragment_find to ::FragmentFindBinding,
            R.layout.fragment_subject_column to ::FragmentSubjectColumnBinding,
            R.layout.fragment_star_column to ::FragmentStarColumnBinding,
            R.layout.activity_star_video to ::ActivityStarVideoBinding,
            R.layout.activity_subject_list to ::ActivitySubjectListBinding,
        )
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        bindings[layoutId]?.invoke(view)

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? =
        bindings[layoutId]?.invoke(views[0])

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
