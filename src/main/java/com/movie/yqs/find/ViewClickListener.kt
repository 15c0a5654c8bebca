/*
 * Routes callbacks for several screens through one function object: kind picks a branch, target is
 * cast to that branch's screen, dialog or view, and p1 carries the clicked View or a data value.
 * Most branches compare the clicked view's id against ids from the target's view binding, then
 * switch a ViewPager page, finish the screen, open another activity or dismiss a dialog. Other
 * branches fill a notice detail screen from a bean, toggle a reservation in a release list, or
 * post share events over EventBus. Kinds 0 to 10 return Unit, and every other kind returns the
 * text of a KTypeProjection.
 */
package com.movie.yqs.find

import android.view.View
import com.movie.yqs.R
import com.movie.yqs.base.activity.LogoutConfirmListener
import com.movie.yqs.databinding.DialogVideoShareBinding
import com.movie.yqs.databinding.DialogWelfareShopBinding
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.notice.NoticeDetailActivity
import com.movie.yqs.my.setting.AboutUsActivity
import com.movie.yqs.my.setting.ChangePhoneActivity
import com.movie.yqs.my.setting.ChangePwdActivity
import com.movie.yqs.my.setting.SettingActivity
import com.movie.yqs.net.entity.NotifyDetailBean
import com.movie.yqs.preview.HomeReleaseFragment
import com.movie.yqs.preview.VideoPreviewFragment
import com.movie.yqs.preview.my.ReserveActivity
import com.movie.yqs.search.SearchActivity
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.video.detail.dialog.VideoShareDialog
import com.movie.yqs.video.detail.dialog.WelfareShopDialog
import com.movie.yqs.view.MainBottom
import app.release.ReleasePosition
import com.movie.yqs.event.ShareEvent
import kotlin.reflect.KTypeProjection
import org.greenrobot.eventbus.EventBus

// One callback class shared by several screens; kind selects which handler runs on target.
class ViewClickListener(val target: Any?, val kind: Int): (Any?) -> Any? {
    /**
     * The casts are unchecked until this point. A target or p1 of the wrong type for the chosen
     * kind throws ClassCastException here instead of being ignored.
     */
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0->{
                val itemView = p1 as View
                val id = itemView.id
                val m = target as FindFragment
                val vb = m.mBinding
                // tabHot maps to page 0 and tabStar to page 1. A click on any other view leaves
                // the page unchanged.
                if (id == vb.tabHot.id){
                    vb.viewPager.currentItem = 0
                }else if (id == vb.tabStar.id){
                    vb.viewPager.currentItem =1
                }
            }
            1->{
                val itemView = p1 as View
                val id = itemView.id
                val m = target as SubjectListActivity
                val vb = m.mBinding
                if (id == vb.ivBack.id) m.finish()
                else if (id == vb.ivSearch.id) SearchActivity.toJump(m)
            }
            2->{
                val m = target as NoticeDetailActivity
                // The nullable cast lets a null bean through. In that case title and content
                // become empty, the time is formatted from 0L and the video block is hidden.
                val data = p1 as NotifyDetailBean?
                m.notifyDetail = data
                val vb = m.mBinding
                vb.tvTitle.text = data?.title?:""
                vb.tvContent.text = data?.content?:""
                vb.tvTime.text = ImageLoader.formatTime(data?.created_at?:0L)
                if (data?.video==null) vb.llVideo.visibility = View.GONE
                else {
                    val viewBinding = vb.itemVideo
                    ImageLoader.loadImage(viewBinding.ivCover, data.video!!.verticalurl, R.mipmap.placeholder, false, true, 0)
                    viewBinding.tvTitle.text = data.video!!.title
                    viewBinding.tvRemark.text = data.video!!.remark
                    // An empty hdvideomark or score hides its label. A non-empty value only sets
                    // the text and never sets the view back to visible.
                    if (data.video!!.hdvideomark.isNotEmpty()){
                        viewBinding.tvHdMark.text = data.video!!.hdvideomark
                    }else{
                        viewBinding.tvHdMark.visibility = View.GONE
                    }
                    if (data.video!!.score.isNotEmpty()){
                        viewBinding.tvScore.text = data.video!!.score
                    }else{
                        viewBinding.tvScore.visibility = View.GONE
                    }
                }
            }
            3->{
                val itemView = p1 as View
                val m = target as ChangePhoneActivity
                val vb = m.mBinding
                if (itemView.id == vb.ivBack.id) m.finish()
            }
            4->{
                val itemView = p1 as View
                val m = target as ChangePwdActivity
                val vb = m.mBinding
                if (itemView.id == vb.ivBack.id) m.finish()
            }
            5->{
                val itemView = p1 as View
                val id = itemView.id
                val m = target as SettingActivity
                val vb = m.mBinding
                // Ids are tested in order, so at most one action runs. The logout view opens a
                // confirmation dialog, which is passed a LogoutConfirmListener built with kind 1.
                if (id == vb.ivBack.id) m.finish()
                else if (id == vb.clChangePhone.id) ChangePhoneActivity.jumpTo(m)
                else if (id == vb.clChangePwd.id) ChangePwdActivity.jumpTo(m)
                else if (id == vb.clAboutUs.id) AboutUsActivity.jumpTo(m)
                else if (id == vb.tvLogout.id) DensityUtil.remindAlertDialog(m, "是否退出登陆", "我要退出", "暂不退出", false, LogoutConfirmListener(m, 1), null)
            }
            6->{
                // p1 names the list row by itemPosition and the video within that row's item_list
                // by videoIndex.
                val bean = p1 as ReleasePosition
                val m = target as HomeReleaseFragment
                val adapter = m.adapter.value
                val releaseItem = adapter.getItem(bean.itemPosition)
                // If the row or its item_list is null, the reserve toggle is skipped, but the row
                // is still told to redraw below.
                releaseItem?.item_list?.get(bean.videoIndex)?.changeReserve()
                adapter.notifyItemChanged(bean.itemPosition)
            }
            7->{
                val itemView = p1 as View
                val id = itemView.id
                val m = target as VideoPreviewFragment
                val vb = m.mBinding
                // A logged-out user does not get the reserve screen. loginPopupLiveData is set
                // to true instead.
                if (id == vb.ivReserve.id) {
                    if (UserManager.isLoggedIn()) ReserveActivity.toJump(
                        m.requireActivity()
                    )
                    else m.mainViewModel.value.loginPopupLiveData.value = true
                }
                else if (id == vb.tabFirst.id) vb.viewPager.currentItem = 0
                else if (id == vb.tabSecond.id) vb.viewPager.currentItem = 1
            }
            8->{
                val itemView = p1 as View
                val id = itemView.id
                val m = target as VideoShareDialog
                // mBinding is cast to the share dialog's binding type, so this branch needs the
                // dialog to hold a DialogVideoShareBinding.
                val vb = m.mBinding as DialogVideoShareBinding
                if (id == vb.btnSave.id) {
                    vb.posterView.shareImage()
                } else if (id == vb.btnShare.id){
                    // ShareEvent(true) is posted before the QR code share starts, so subscribers
                    // see the share state begin first.
                    EventBus.getDefault().post(ShareEvent(true))
                    // The run block executes only while the dialog has a context. When it has
                    // none, the share call is skipped, but both events are still posted.
                    m.context?.run{
                        DensityUtil.shareQrCode(this, m.shareInfo.qr_code_url)
                    }
                    // This task is queued on the share button's handler and runs 1000 ms later:
                    // the share state ends (ShareEvent(false), the only other value the event takes).
                    vb.btnShare.postDelayed({ EventBus.getDefault().post(ShareEvent(false)) }, 1000)
                }
            }
            9->{
                val itemView = p1 as View
                val id = itemView.id
                val m = target as WelfareShopDialog
                val vb = m.mBinding as DialogWelfareShopBinding
                if (id == vb.tabFirst.id) vb.viewPager.currentItem = 0
                else if (id == vb.tabSecond.id) vb.viewPager.currentItem = 1
                else if (id == vb.ivClose.id) m.dismiss()
            }
            10->{
                // The bare cast smart-casts p1 to View for the id read below.
                p1 as View
                val m = target as MainBottom
                val id = p1.id
                // The five bottom tabs map, in the order listed, to selectTab indexes 0 through 4.
                // Any other id matches no case and does nothing.
                when(id){
                    R.id.ll_home->m.selectTab(0)
                    R.id.ll_video_filter->m.selectTab(1)
                    R.id.ll_find->m.selectTab(2)
                    R.id.ll_video_preview->m.selectTab(3)
                    R.id.ll_my->m.selectTab(4)
                }
            }
            else-> return (p1 as KTypeProjection).toString()
        }
        return Unit
    }
}
