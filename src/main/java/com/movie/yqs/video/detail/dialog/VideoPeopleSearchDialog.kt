/*
 * A bottom sheet that searches videos using the given name as the keyword and lists the results
 * horizontally. The request runs in the dialog's lifecycleScope through callRequest, using the
 * common parameters plus the keyword. On success video_list is submitted; on failure the message
 * is shown as a toast. Tapping a result opens the player for that video and closes the dialog.
 */
package com.movie.yqs.video.detail.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseDialogFragment
import com.movie.yqs.databinding.DialogVideoPeopleSearchBinding
import com.movie.yqs.home.adapter.ItemLinerVideoAdapter
import com.movie.yqs.net.ApiServices
import com.movie.yqs.net.NetConfig
import com.movie.yqs.util.callRequest
import com.movie.yqs.video.detail.VideoPlayActivity

/**
 * 按导演/演员姓名搜索：横向列出搜索结果，点击播放该视频。
 */
class VideoPeopleSearchDialog(private val name: String) : BaseDialogFragment<DialogVideoPeopleSearchBinding>() {

    private val adapter = ItemLinerVideoAdapter(false)

    override fun init() {
        val binding = mBinding as DialogVideoPeopleSearchBinding
        binding.tvTitle.text = getString(R.string.video_people_works, name)
        binding.rvVideoList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvVideoList.adapter = adapter
        adapter.setOnItemClickListener { a, _, position ->
            VideoPlayActivity.startActivity(requireContext(), a.getItem(position)!!.videoid)
            dismiss()
        }
        lifecycleScope.callRequest({
            // apply returns the same map after adding the keyword, so the common parameters go
            // along with the request.
            ApiServices.getHomePageService().searchVideo(NetConfig.commonParams().apply { put("keyword", name) })
        }, { adapter.submitList(it?.video_list) }, { Toaster.show(it) })
    }

    override fun needsWindowFlag() = false

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.dialog_video_people_search)

    override fun getGravity() = Gravity.BOTTOM
}
