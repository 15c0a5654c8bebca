/*
 * Routes clicks on the welfare page, chosen by mode. Mode 0 dispatches on the clicked view's id:
 * one id closes the page, the two title ids switch the pager to page 0 or 1, and two others open
 * the recharge or exchange-record screen. Any other mode casts value to Boolean, ignores its
 * value, and stores a new RegisterLoginPopup on the activity before showing it.
 */
package com.movie.yqs.my.welfare

import android.view.View
import com.lxj.xpopup.XPopup
import com.movie.yqs.R
import com.movie.yqs.my.account.RegisterLoginPopup
import com.movie.yqs.my.finance.RechargeActivity

class WelfareActivityClickHandler( private val activity:WelfareActivity,private val mode:Int):(Any)->Any {
    override fun invoke(value: Any):Unit{
        when(mode){
            0->{
                val view = value as View
                with(activity){
                    // Ids not listed here fall through and do nothing.
                    when(view.id){
                        R.id.iv_back-> finish()
                        R.id.tv_title_welfare-> mBinding.viewPager.currentItem = 0
                        R.id.tv_title_shop-> mBinding.viewPager.currentItem =1
                        R.id.cl_member_center-> RechargeActivity.jumpTo(activity)
                        R.id.tv_exchange_record -> ExchangeRecordActivity.jumpTo(activity)
                    }
                }
            }else->{
                value as Boolean
                with(activity){
                    registerLoginPopup = RegisterLoginPopup(activity)
                    XPopup.Builder(activity).isViewMode(true).asCustom(registerLoginPopup).show()
                }
            }
        }

    }
}
