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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import a3.c_2
import z2.d
import z2.f_2

/**
 * A minimalist refresh header for SmartRefreshLayout
 */
@SuppressLint("RestrictedApi")
class ClassicsHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), d {

    val binding: RefreshHomeHeadBinding = RefreshHomeHeadBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Initial value, replaced in init by the entry read from XML.
     */
    var spinner: c_2 = c_2.g

    init {
        // 设置最小高度
        minimumHeight = DensityUtil.dp(this, 60)
        
        // 处理XML中的spinner属性
        val a = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader)
        // Index 4 is used when the attribute is absent; the value indexes c_2.h directly, so it
        // must lie within c_2.h's bounds.
        val spinnerStyleInt = a.getInt(R.styleable.ClassicsHeader_spinner, 4)
        spinner = c_2.h[spinnerStyleInt]
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): c_2 = spinner

    override fun d(): Boolean = false

    override fun c(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun f(dragging: Boolean, offset: Int, height: Int, maxHeight: Int, percent: Float) {
    }

    override fun g(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
        // Calls lottieView.e() only; its visibility is left to h().
        binding.lottieView.e()
    }

    /**
     * Sets the finish text, hides lottieView and calls its a(), then returns 500; tvStatus
     * visibility is not changed here.
     */
    override fun e(refreshLayout: f_2, success: Boolean): Int {
        // 完成刷新
        binding.tvStatus.text = "刷新完成"
        binding.lottieView.apply {
            visibility = View.GONE
            a()
        }
        return 500
    }

    override fun a(refreshLayout: SmartRefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun h(refreshLayout: SmartRefreshLayout, oldState: a3.b, newState: a3.b) {
        // Only Refreshing shows lottieView and only the two pull states show tvStatus; None hides
        // both, and any other state leaves both unchanged.
        when (newState) {
            a3.b.None -> {
                binding.lottieView.visibility = View.GONE
                binding.tvStatus.visibility = View.GONE
            }
            a3.b.PullDownToRefresh -> {
                // 下拉刷新
                binding.lottieView.visibility = View.GONE
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "下拉刷新内容"
            }
            a3.b.ReleaseToRefresh -> {
                // 释放刷新
                binding.lottieView.visibility = View.GONE
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "可以加载"
            }
            a3.b.Refreshing -> {
                // 刷新中
                binding.lottieView.visibility = View.VISIBLE
                binding.tvStatus.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override fun i(kernel: SmartRefreshLayout.RefreshKernelImpl, height: Int, maxDragHeight: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
        // 设置主题颜色，这里不需要实现
    }
}
