/*
 * Binds the recharge screen header to a RechargeViewModel that setVariable stores for variable id
 * 2. Each rebind reads the login state, nickname, VIP text, points and balance through observe, so
 * the header refreshes whenever one of those LiveData changes. The price lists and action views
 * are only exposed and are not filled here.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.my.finance.RechargeViewModel

/**
 * Built with six LiveData slots, so every observe index in bind must stay below 6.
 */
class ActivityRechargeBinding(root: View) : BaseBinding(root, 6) {
    val topBar: View = root.findViewById(R.id.top_bar)
    val back: View = root.findViewById(R.id.back)
    val userHeader: View = root.findViewById(R.id.user_header)
    val rechargeRecord: View = root.findViewById(R.id.recharge_record)
    val pointExchange: View = root.findViewById(R.id.point_exchange)
    val pay: View = root.findViewById(R.id.pay)
    val tvNickname: TextView = root.findViewById(R.id.tv_nickname)
    val tvVipText: TextView = root.findViewById(R.id.tv_vip_text)
    val tvPoint: TextView = root.findViewById(R.id.tv_point)
    val tvBalance: TextView = root.findViewById(R.id.tv_balance)
    val rvPriceList: RecyclerView = root.findViewById(R.id.rv_price_list)
    val rvBenefitGrid: RecyclerView = root.findViewById(R.id.rv_benefit_grid)
    val rvPointPriceList: RecyclerView = root.findViewById(R.id.rv_point_price_list)
    val tvPrice: TextView = root.findViewById(R.id.tv_price)
    val tvPriceSub: TextView = root.findViewById(R.id.tv_price_sub)

    private var vm: RechargeViewModel? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 2) return false
        // The nullable cast lets null through, which clears the model so that bind returns early
        // and the views keep their last values; any other type throws ClassCastException.
        vm = value as RechargeViewModel?
        requestRebind()
        return true
    }

    override fun bind() {
        val vm = vm ?: return
        // The user counts as logged in only when loginState is exactly 0, so 0 shows the nickname
        // while 1 or null shows 点击登录.
        val loggedIn = observe(0, vm.loginState) == 0
        tvNickname.text = if (loggedIn) observe(1, vm.nickname) else "点击登录"
        // Null values fall back to defaults, so with no point or balance yet the screen shows 0
        // for each.
        tvVipText.text = observe(2, vm.vipText) ?: "成为VIP 享受权益"
        tvPoint.text = observe(3, vm.point) ?: "0"
        tvBalance.text = observe(4, vm.balance) ?: "0"
    }
}
