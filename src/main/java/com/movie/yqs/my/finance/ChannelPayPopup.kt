/*
 * Bottom popup that lists the given ChannelPay entries and routes clicks to ItemClickDispatcher
 * for rows and ActionLambda for buttons, both given the adapter, and ActionLambda also the popup.
 * The listener set through setOnGoPayClickListener is exposed read-only through
 * onGoPayClickListener.
 */
package com.movie.yqs.my.finance

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.lxj.xpopup.core.BottomPopupView
import com.movie.yqs.R
import com.movie.yqs.my.finance.adapter.ChannelAdapter
import com.movie.yqs.net.entity.ChannelPay

/**
 * 选择支付渠道的底部弹窗；支付后显示等待支付 / 支付成功面板。
 */
class ChannelPayPopup(activity: RechargeActivity, private val channels: ArrayList<ChannelPay>) :
    BottomPopupView(activity) {

    interface OnGoPayClickListener {
        fun onGoPay(channel: ChannelPay)
        fun onCancelPay()
    }

    /**
     * Null until setOnGoPayClickListener runs, so anyone reading onGoPayClickListener must handle
     * the unset case.
     */
    private var listener: OnGoPayClickListener? = null

    val onGoPayClickListener: OnGoPayClickListener?
        get() = listener

    fun setOnGoPayClickListener(listener: OnGoPayClickListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.popup_channel_pay

    override fun onCreate() {
        val adapter = ChannelAdapter()
        adapter.submitList(channels)
        // Row clicks are debounced to one per 500 ms, so a quick double tap selects a channel only
        // once.
        adapter.setOnDebouncedItemClick(500, ItemClickDispatcher(adapter, 2))
        findViewById<RecyclerView>(R.id.rv_channel).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val click = ActionLambda(adapter, this, 0)
        // All four views share one ActionLambda instance, which receives the clicked view.
        for (id in intArrayOf(R.id.iv_close, R.id.tv_sure, R.id.ll_pay, R.id.tv_pay_cancel)) {
            findViewById<View>(id).setOnClickListener { click(it) }
        }
    }
}
