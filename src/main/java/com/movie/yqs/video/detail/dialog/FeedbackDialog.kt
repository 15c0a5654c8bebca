/*
 * A bottom sheet that gathers a feedback type and text and hands both to a listener. Each tap on
 * the type grid updates feedbackType and moves the highlight. Submit trims the text, refuses empty
 * text with a toast, and otherwise calls the listener with the content first and the type's value
 * second. The dialog does not dismiss itself after submitting.
 */
package com.movie.yqs.video.detail.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import binding.DataBindingConfig
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.base.fragment.BaseDialogFragment
import com.movie.yqs.databinding.DialogFeedbackBinding
import com.movie.yqs.video.detail.adapter.FeedbackTypeAdapter

/**
 * 视频反馈：选类型（类型到达前显示加载中）、填内容后提交给监听者。
 */
class FeedbackDialog : BaseDialogFragment<DialogFeedbackBinding>() {

    /**
     * Stays empty until a type is tapped, so a submit with no type chosen sends "".
     */
    var feedbackType = ""

    /**
     * Created on first use through .value.
     */
    val typeAdapter = lazy { FeedbackTypeAdapter() }

    private var onFeedbackSubmit: ((String, String) -> Unit)? = null

    fun setOnFeedbackSubmitListener(listener: (content: String, key: String) -> Unit) {
        onFeedbackSubmit = listener
    }

    override fun init() {
        val binding = mBinding as DialogFeedbackBinding
        binding.rvType.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvType.adapter = typeAdapter.value
        typeAdapter.value.setOnItemClickListener { adapter, _, position ->
            feedbackType = adapter.getItem(position)?.value ?: ""
            typeAdapter.value.selectedPosition = position
            // A full refresh, so the previously highlighted label is redrawn in the normal colour.
            adapter.notifyDataSetChanged()
        }
        binding.tvSubmit.setOnClickListener {
            val content = binding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                Toaster.show(getString(R.string.video_feedback_hint))
                return@setOnClickListener
            }
            // With no listener set, a valid submit has no effect.
            onFeedbackSubmit?.invoke(content, feedbackType)
        }
    }

    override fun needsWindowFlag() = false

    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.dialog_feedback)

    override fun getGravity() = Gravity.BOTTOM
}
