package com.movie.yqs.video.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.b
import com.lxj.xpopup.XPopup
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseVDBViewPage2LazyFragment
import com.movie.yqs.databinding.FragmentVideoCommentBinding
import com.movie.yqs.my.UserManager
import com.movie.yqs.util.ColorUtils
import com.movie.yqs.util.DensityUtil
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
        fun newInstance(videoId: Int): VideoCommentFragment {
            val fragment = VideoCommentFragment()
            val bundle = Bundle()
            // This key must match the one read back in startObserve.
            bundle.putInt("videoid", videoId)
            fragment.arguments = bundle
            return fragment
        }
    }

    //共享VideoPlayViewModel
    private val playViewModel: VideoPlayViewModel by activityViewModels()

    private val commentAdapter: CommentMultipleAdapter by lazy { CommentMultipleAdapter() }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 2 为布局绑定变量 id
        return DataBindingConfig(R.layout.fragment_video_comment, 2, mViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onLazyInitData() {
        mBinding.refreshLayout.refresh()
    }

    /**
     * MAIN delivery is required because the handler touches views; it reloads the list and resets
     * the hint to the new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        mBinding.refreshLayout.refresh()
        refreshInputHint()
    }

    private fun refreshInputHint() {
        val sendCommentBox: TextView = mBinding.tvSendCommentBox
        if (UserManager.isLoggedIn) {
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
        // A missing arguments bundle gives -1, but a bundle without "videoid" makes getInt return
        // 0.
        val videoId = arguments?.getInt("videoid") ?: -1
        mViewModel.videoId = videoId
        // Each emitted page is appended to what the adapter already holds.
        mViewModel.loadMoreList.observe(this) { commentAdapter.addAll(it) }
        mViewModel.errorMessage.observe(this) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        // Every row is rebound whenever the sub-comment list emits.
        mViewModel.subCommentList.observe(this) { commentAdapter.notifyDataSetChanged() }

    }

    override fun initViews(view: View) {
        super.initViews(view)

        mBinding.rvLoadListData.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = commentAdapter
            // With no animator, rebinding or inserting rows runs no change animation.
            itemAnimator = null
        }
        refreshInputHint()

        //设置item点击监听
        b.b(commentAdapter) { adapter, _, position ->
            val adapter = adapter as CommentMultipleAdapter
            // The !! throws if the position has no item.
            when (adapter.getItem(position)!!.itemType) {
                CommentType.COMMENT, CommentType.SUB_COMMENT_TOP -> {
                    val commentInfo = adapter.getItem(position) as CommentInfo
                    // The clicked position, the current item count and the comment id go on the
                    // activity-scoped model before the detail screen opens.
                    playViewModel.commentRecord = CommentRecord(position, adapter.items.size, commentInfo.comment.id)
                    VideoCommentDetailActivity.start(context, commentInfo.comment)
                }
                CommentType.SUB_COMMENT -> {
                    val commentInfo = adapter.getItem(position) as CommentInfo
                    // Sub-comments also record their parent fid ahead of their own id.
                    playViewModel.commentRecord =
                        CommentRecord(position, adapter.items.size, commentInfo.comment.fid, commentInfo.comment.id)
                    VideoCommentDetailActivity.start(context, commentInfo.comment)
                }
                CommentType.BUTTON -> {
                    val buttonInfo = adapter.getItem(position) as ButtonInfo
                    adapter.addSubComment(position, buttonInfo)
                }
            }
        }

        //设置item子View点击监听
        b.a(commentAdapter, R.id.ll_zan) { adapter, _, position ->
            val commentInfo = (adapter as CommentMultipleAdapter).getItem(position) as CommentInfo
            // When logged out, tapping like does nothing. A comment with activative 0 is sent as
            // LIKE, and anything else is sent as UNLIKE.
            if(UserManager.isLoggedIn) {
                mViewModel.setSubCommentStatus(commentInfo)
                commentAdapter.adapterChildCallClick(
                    position,
                    commentInfo.comment.id,
                    commentInfo.comment.isLikes,
                    if(commentInfo.comment.activative == 0) ActiveType.LIKE else ActiveType.UNLIKE
                )
            }
        }
        b.a(commentAdapter, R.id.ll_delete) { adapter, _, position ->
            val commentInfo = (adapter as CommentMultipleAdapter).getItem(position) as CommentInfo
            commentAdapter.adapterChildCallClick(
                position,
                commentInfo.comment.id,
                commentInfo.comment.isLikes,
                ActiveType.DELETE
            )
        }
        b.a(commentAdapter, R.id.ll_more) { adapter, _, position ->
            val adapter = adapter as CommentMultipleAdapter
            val buttonInfo = adapter.getItem(position) as ButtonInfo
            adapter.addSubComment(buttonInfo.ufid, buttonInfo)
        }
        b.a(commentAdapter, R.id.ll_shouqi) { adapter, _, position ->
            val adapter = adapter as CommentMultipleAdapter
            val buttonInfo = adapter.getItem(position) as ButtonInfo
            adapter.delSubComment(buttonInfo.ufid, buttonInfo)
        }
        //设置监听
        DensityUtil.setOnClickListener(arrayOf<View>(mBinding.flSendBox)) { showCommentDialog(null, null) }
    }

    /**
     * When logged out, this sets loadState to true on the shared model and returns false.
     */
    private fun checkLogin(): Boolean {
        if (UserManager.isLoggedIn) {
            return true
        } else {
            playViewModel.loadState.value = true
            return false
        }
    }

    /**
     * The send box passes null for both arguments. The parentId is forwarded unchanged to sendMsg
     * with every message.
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
                        mViewModel.sendMsg(msg, parentId)
                    }
                }
            }).q()
    }
}
