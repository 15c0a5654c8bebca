/*
 * Provides a SmartRefreshLayout pull-to-refresh header that shows a status text while pulling and
 * a Lottie animation while refreshing. The layout drives it through onStateChanged, which switches
 * between the two child views. onStartAnimator starts the animation. onFinish shows the completion
 * text, stops the animation and returns how long the layout should wait. The spinner style is read
 * from an XML attribute during construction and is what getSpinnerStyle reports; the drag, release
 * and color callbacks do nothing.
 */
package com.movie.yqs.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.movie.yqs.R
import com.movie.yqs.databinding.RefreshHomeHeadBinding
import com.movie.yqs.util.DensityUtil
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * A minimalist refresh header for SmartRefreshLayout
 */
@SuppressLint("RestrictedApi")
class ClassicsHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), RefreshHeader {

    /**
     * Inflated with attachToParent set to true, so the child views already belong to this header
     * once the property initializer runs, before init reads attributes.
     */
    val binding: RefreshHomeHeadBinding = RefreshHomeHeadBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The Translate default is always replaced in init by the value read from the attribute.
     */
    var spinner: SpinnerStyle = SpinnerStyle.Translate

    init {
        // 设置最小高度
        minimumHeight = DensityUtil.dp2px(context, 60)
        
        // 处理XML中的spinner属性
        val a = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader)
        // Index 4 is used when the attribute is absent; the value indexes SpinnerStyle.values directly, so it
        // must lie within SpinnerStyle.values' bounds.
        val spinnerStyleInt = a.getInt(R.styleable.ClassicsHeader_spinner, 4)
        spinner = SpinnerStyle.values[spinnerStyleInt]
        // The typed array is recycled right after the one read; nothing below touches it.
        a.recycle()
    }

    /**
     * The refresh layout places this header view itself, not a separate wrapper.
     */
    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = spinner

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onMoving(dragging: Boolean, percent: Float, offset: Int, height: Int, maxHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Calls lottieView.playAnimation() only; its visibility is left to onStateChanged().
        binding.lottieView.playAnimation()
    }

    /**
     * Shows tvStatus with the finish text, hides lottieView and calls its cancelAnimation(), then
     * returns 500.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // 完成刷新
        binding.tvStatus.text = "刷新完成"
        binding.tvStatus.visibility = View.VISIBLE
        binding.lottieView.apply {
            visibility = View.GONE
            cancelAnimation()
        }
        // The layout holds the header for 500 ms with the finish text showing before it closes.
        return 500
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Each handled state sets both views explicitly, so the result does not depend on the
        // previous state. Unlisted states, such as the finish state, leave the views as they are,
        // so the text set in onFinish stays visible.
        when (newState) {
            RefreshState.None -> {
                binding.lottieView.visibility = View.GONE
                binding.tvStatus.visibility = View.GONE
            }
            RefreshState.PullDownToRefresh -> {
                // 下拉刷新
                binding.lottieView.visibility = View.GONE
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "下拉刷新内容"
            }
            RefreshState.ReleaseToRefresh -> {
                // 释放刷新
                binding.lottieView.visibility = View.GONE
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "可以加载"
            }
            RefreshState.Refreshing -> {
                // 刷新中
                binding.lottieView.visibility = View.VISIBLE
                binding.tvStatus.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    /**
     * Always returns false without touching the layout.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun setPrimaryColors(vararg colors: Int) {
        // 设置主题颜色，这里不需要实现
    }
}
