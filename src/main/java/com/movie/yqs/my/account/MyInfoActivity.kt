/*
 * Shows the signed-in user's profile using the user info cached in UserManager, read once in init;
 * the screen observes nothing. init wires the back button first, then fills the avatar, nickname,
 * phone, invite code and VIP expiry from that info.
 */
package com.movie.yqs.my.account

import android.content.Context
import android.content.Intent
import binding.DataBindingConfig
import com.gyf.immersionbar.ImmersionBar
import com.movie.yqs.R
import com.movie.yqs.base.BaseViewModel
import com.movie.yqs.base.activity.BaseVDBActivity
import com.movie.yqs.databinding.ActivityMyInfoBinding
import com.movie.yqs.my.UserManager
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader

/**
 * 个人资料：头像、昵称、手机号、邀请码和会员有效期，取自登录时保存的用户信息。
 */
class MyInfoActivity : BaseVDBActivity<BaseViewModel, ActivityMyInfoBinding>() {
    companion object {
        fun jumpTo(context: Context) {
            context.startActivity(Intent(context, MyInfoActivity::class.java))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_my_info)

    /**
     * ImmersionBar offsets the title bar so it is not drawn under the status bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
            .init()
    }

    override fun init() {
        mBinding.ivBack.setOnClickListener { finish() }
        // With no saved user info, init stops here, so only the back button works and every field
        // keeps its layout default.
        val info = UserManager.getUserInfo() ?: return
        ImageLoader.loadImage(mBinding.ivAvatar, info.avatar, R.mipmap.placeholder, circleCrop = true)
        mBinding.tvNickname.text = info.nickname
        mBinding.tvPhone.text = DensityUtil.formatPhone(info.phone)
        mBinding.tvInviteCode.text = info.inviteCode
        // A vip value above zero shows vip_expire as given; zero or a negative value shows the
        // not-VIP string instead.
        mBinding.tvVipExpire.text = if (info.vip > 0) info.vip_expire else getString(R.string.my_not_vip)
    }

    override fun startObserve() {
    }
}
