/*
 * Handles child clicks on welfare tasks, sending logged-out users to the login flow through the
 * shared view model.
 */
package com.movie.yqs.my.welfare

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.share.ShareActivity
import com.movie.yqs.net.entity.ActivityData
import event.InviteClickEvent
import org.greenrobot.eventbus.EventBus

class WelfareSendItemClickListener(private val fragment: WelfareSendFragment) : BaseQuickAdapter.OnItemChildClickListener<ActivityData> {
    override fun onItemClick(adapter: BaseQuickAdapter<ActivityData, *>, view: View, position: Int) {
        val isLoggedIn = UserManager.isLoggedIn()
        if(!isLoggedIn){
            // Raising loginRequired on the view model replaces any task action, so nothing else
            // runs until the user logs in.
            fragment.welfareViewModelLazy.value.value.loginRequired.value=true
            return
        }
        val activityData = fragment.adapterLazy.value.getItem(position)
        // Items that are missing or already done are ignored.
        if(activityData!=null && !activityData.is_done){
            when(activityData.activity_code){
                "invite"->{
                    // Invite opens sharing directly only on a standalone page; when embedded it
                    // posts an InviteClickEvent instead.
                    if(fragment.isEmbedded){
                        EventBus.getDefault().post(InviteClickEvent())
                    }else {
                        ShareActivity.jumpTo(fragment.requireActivity())
                    }
                } else->{
                // Every other task code is passed to the view model together with its list
                // position.
                fragment.welfareViewModelLazy.value.value.welfareAction(activityData.activity_code, position)
            }
            }
        }
    }
}
