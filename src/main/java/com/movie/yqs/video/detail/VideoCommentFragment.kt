/*
 * Shows and posts comments for one video in a lazily loaded ViewPager2 page, backed by
 * VideoCommentViewModel. newInstance stores the video id in the arguments, startObserve copies it
 * into the view model, and LiveData results flow into CommentMultipleAdapter, each ending the
 * refresh layout's refresh or load-more state. Posting needs a login, checked through the
 * activity-scoped VideoPlayViewModel, and a LoginEvent from EventBus reloads the list and restyles
 * the input box. Messages are entered in CommentPopup, and a successful send triggers a full
 * refresh.
 */
package com.movie.yqs.video.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyFragment
import com.movie.yqs.databinding.FragmentVideoCommentBinding
import com.movie.yqs.my.UserManager
import com.movie.yqs.util.ColorUtils
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.util.ImageLoader
import com.movie.yqs.video.detail.adapter.CommentMultipleAdapter
import binding.DataBindingConfig
import dagger.hilt.android.AndroidEntryPoint
import event.LoginEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class VideoCommentFragment : BaseVDBViewPage2LazyFragment<VideoCommentViewModel, FragmentVideoCommentBinding>() {
    companion object {
        /**
         * The id travels under the "videoid" key, which startObserve reads back, so both places
         * must use the same key.
         */
        fun newInstance(videoId: Int): VideoCommentFragment {
            val fragment = VideoCommentFragment()
            val bundle = Bundle()
            bundle.putInt("videoid", videoId)
            fragment.arguments = bundle
            return fragment
        }
    }

    //共享VideoPlayViewModel
    val playViewModel: VideoPlayViewModel by activityViewModels()

    val commentAdapter: CommentMultipleAdapter by lazy { CommentMultipleAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 2 为布局绑定变量 id
        return DataBindingConfig(R.layout.fragment_video_comment, 2, mViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so login events reach the fragment
        // for its whole lifetime, including while its view is absent.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onLazyInitData() {
        // The first data load runs only when the page is first shown, through the refresh layout's
        // own refresh path.
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * Delivered on the main thread because it touches views, and it reloads the list since a newly
     * logged-in user may see different content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        mBinding.refreshLayout.autoRefresh()
        refreshInputHint()
    }

    private fun refreshInputHint() {
        val sendCommentBox: TextView = mBinding.tvSendCommentBox
        if (UserManager.isLoggedIn()) {
            sendCommentBox.text = "点击我评论"
            sendCommentBox.setTextColor(ColorUtils.getColor(sendCommentBox, R.color.text_color_6))
            sendCommentBox.setBackgroundResource(R.drawable.corner_16_black20_bg)
        } else {
            sendCommentBox.text = "登陆即可与用户互动"
            sendCommentBox.setTextColor(ColorUtils.getColor(sendCommentBox, R.color.text_color))
            sendCommentBox.setBackgroundResource(R.drawable.corner_16_theme_bg)
        }
    }

    override fun startObserve() {
        // Falls back to -1 only when there are no arguments; a bundle without the key would yield
        // 0 from getInt.
        val videoId = arguments?.getInt("videoid") ?: -1
        mViewModel.videoId = videoId
        // A first page replaces the whole list, while later pages are appended and only close the
        // load-more state.
        mViewModel.firstPageList.observe(this) {
            commentAdapter.submitList(it)
            mBinding.refreshLayout.finishRefresh()
        }
        mViewModel.loadMoreList.observe(this) {
            commentAdapter.addAll(it)
            mBinding.refreshLayout.finishLoadMore()
        }
        mViewModel.errorMessage.observe(this) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        // Replies go in under their comment (CommentActionHandler type 0).
        mViewModel.subCommentList.observe(this) { CommentActionHandler(this, 0)(it) }

    }

    override fun initViews(view: View) {
        super.initViews(view)

        mBinding.rvLoadListData.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = commentAdapter
            // Removing the animator means submitted or appended items appear without animation.
            itemAnimator = null
        }
        refreshInputHint()

        //设置item点击监听（回复）
        commentAdapter.setOnItemClickListener(ItemClickListener(this, 2))
        //设置item子View点击监听
        commentAdapter.addOnItemChildClickListener(R.id.ll_zan, CommentItemClickListener(this, 0))
        commentAdapter.addOnItemChildClickListener(R.id.ll_more, CommentItemClickListener(this, 1))
        commentAdapter.addOnItemChildClickListener(R.id.ll_delete, CommentItemClickListener(this, 2))
        commentAdapter.addOnItemChildClickListener(R.id.ll_shouqi, CommentItemClickListener(this, 3))
        //设置监听
        DensityUtil.setOnClickListeners(arrayOf<View>(mBinding.flSendBox)) { showCommentDialog(null, null) }
        // The box opens a top-level comment, so there is no parent id or hint; tvComment gets
        // CommentActionHandler with type 1 instead.
        DensityUtil.setOnClickListeners(arrayOf<View>(mBinding.tvComment), CommentActionHandler(this, 1))
    }

    /**
     * When logged out, this sets showLogin to true on the shared model and returns false.
     */
    private fun checkLogin(): Boolean {
        if (UserManager.isLoggedIn()) {
            return true
        } else {
            playViewModel.showLogin.value = true
            return false
        }
    }

    /**
     * parentId null posts a top-level comment, while a non-null value is passed to sendMsg as the
     * parent of a reply; hintText is handed to the popup.
     */
    fun showCommentDialog(parentId: Int?, hintText: String?) {
        if (!checkLogin()) {
            return
        }
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .asCustom(CommentPopup(requireContext(), hintText).apply {
                onSendMsgListener = object : CommentPopup.OnSendMsgListener {
                    override fun onSend(msg: String) {
                        // sendMsg runs in the view model's scope; on success the list refreshes
                        // from the first page, and on failure the error value is shown with
                        // Toaster.
                        ImageLoader.launchRequest(mViewModel.viewModelScope, { mViewModel.sendMsg(msg, parentId) },
                            { mBinding.refreshLayout.autoRefresh() }, { Toaster.show(it) })
                    }
                }
            }).show()
    }
}
