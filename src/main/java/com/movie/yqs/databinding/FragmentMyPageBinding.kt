/*
 * Binds the profile page to a MyViewModel. Setting the model hands pull-to-refresh to it, and each
 * bind pulls nine observed values into the avatar, the text fields, the visibility of the assets
 * row and three lists. The lists are pushed into whatever adapters are already set on their
 * RecyclerViews. An update that arrives while an adapter is missing, or is of another type, is
 * dropped, and a value that is not a list is dropped too.
 */
package com.movie.yqs.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.movie.yqs.R
import com.movie.yqs.my.MyViewModel
import com.movie.yqs.my.adapter.LookHistoryAdapter
import com.movie.yqs.my.adapter.MenuGridAdapter
import com.movie.yqs.my.adapter.MenuVerticalAdapter
import com.movie.yqs.net.entity.IndexMenu
import com.movie.yqs.net.entity.VideoPlaybackInfo
import com.movie.yqs.util.ImageLoader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FragmentMyPageBinding(root: View) : BaseBinding(root, 9) {
    val topBar: View = root.findViewById(R.id.top_bar)
    val refreshLayout: SmartRefreshLayout = root.findViewById(R.id.refresh_layout)
    val layoutUserInfo: View = root.findViewById(R.id.layout_user_info)
    val ivAvatar: ImageView = root.findViewById(R.id.iv_avatar)
    val tvName: TextView = root.findViewById(R.id.tv_name)
    val tvPhone: TextView = root.findViewById(R.id.tv_phone)
    val llAssets: View = root.findViewById(R.id.ll_assets)
    val tvPoints: TextView = root.findViewById(R.id.tv_points)
    val tvBalance: TextView = root.findViewById(R.id.tv_balance)
    val layoutRecharge: View = root.findViewById(R.id.layout_recharge)
    val rvMenuGrid: RecyclerView = root.findViewById(R.id.rv_menu_grid)
    val ivRedAdv: ImageView = root.findViewById(R.id.iv_red_adv)
    val layoutHistory: View = root.findViewById(R.id.layout_history)
    val rvHistory: RecyclerView = root.findViewById(R.id.rv_history)
    val rvMenuList: RecyclerView = root.findViewById(R.id.rv_menu_list)
    private var vm: MyViewModel? = null

    // 变量 2：资料、菜单、观看记录随 ViewModel 变化；下拉刷新交给 refreshListener
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any value that is not a MyViewModel, null included, returns false and keeps the previous
        // view model.
        vm = value as? MyViewModel ?: return false
        // The non-null assertion holds because the line above returns unless the cast succeeded.
        refreshLayout.setOnRefreshListener(vm!!.refreshListener)
        requestRebind()
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind() {
        // With no view model yet, nothing is bound, so the views keep their layout defaults.
        val vm = vm ?: return
        // Observer slots 0 to 8, nine in all, match the 9 passed to BaseBinding. The avatar falls
        // back to the placeholder and is cropped to a circle.
        ImageLoader.loadImage(ivAvatar, observe(0, vm.avatarUrl), R.mipmap.placeholder, circleCrop = true)
        tvName.text = observe(1, vm.nickname)
        tvPoints.text = observe(2, vm.points)
        tvBalance.text = observe(3, vm.balance)
        tvPhone.text = observe(4, vm.phone)
        // A missing visibility falls back to GONE, so the assets row stays hidden until the model
        // supplies a value.
        llAssets.visibility = observe(5, vm.loginVisibility) ?: View.GONE
        (observe(6, vm.userCenterMenuData) as? List<IndexMenu>)?.let { (rvMenuGrid.adapter as? MenuGridAdapter)?.submitList(it) }
        (observe(7, vm.menuListData) as? List<IndexMenu>)?.let { (rvMenuList.adapter as? MenuVerticalAdapter)?.submitList(it) }
        (observe(8, vm.videoHistory) as? List<VideoPlaybackInfo>)?.let { (rvHistory.adapter as? LookHistoryAdapter)?.submitList(it) }
    }
}
