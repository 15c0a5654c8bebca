/*
 * Implements three unrelated callbacks behind one function type: branch 0 handles clicks in the
 * pay channel popup, branch 1 stores a welfare request result into WelfareViewModel and the cached
 * user's points, and branch 2 handles clicks in the share QR popup. target and payload carry
 * whatever objects the chosen branch needs, so whoever creates an instance must pair each branch
 * number with matching object types.
 */
package com.movie.yqs.my.finance

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.movie.yqs.R
import com.movie.yqs.my.UserManager
import com.movie.yqs.my.finance.adapter.ChannelAdapter
import com.movie.yqs.my.welfare.WelfareViewModel
import com.movie.yqs.net.entity.ChannelPay
import com.movie.yqs.net.entity.GiftBean
import com.movie.yqs.net.entity.WelfareResultBean
import com.movie.yqs.util.DensityUtil
import com.movie.yqs.view.SharePopup
import com.movie.yqs.view.ShareQRView

// Several callbacks merged into one class; branch selects which one runs.
class ActionLambda(
    private val target: Any,
    private val payload: Any,
    private val branch: Int
) : (Any?) -> Any {
    /**
     * Each branch casts target, payload and argument to the types it expects, so a wrong branch
     * pairing throws ClassCastException on the first call. Every branch returns Unit.
     */
    override fun invoke(argument: Any?): Any {
        when (branch) {
            0 -> {
                val view = argument as View
                when (view.id) {
                    R.id.iv_close, R.id.tv_sure -> {
                        val popup = payload as ChannelPayPopup
                        popup.dismiss()
                    }
                    R.id.ll_pay -> {
                        val adapter = target as ChannelAdapter
                        val popup = payload as ChannelPayPopup
                        // Only the upper bound is checked; a selected position at or past
                        // itemCount yields no channel, so the tap does nothing.
                        val channelPay = if (adapter.selectedPosition < adapter.itemCount) {
                            adapter.getItem(adapter.selectedPosition) as ChannelPay?
                        } else {
                            null
                        }
                        // Without a selected channel or without a registered pay listener, the tap
                        // is silently ignored.
                        if (channelPay != null) {
                            val listener = popup.onGoPayClickListener
                            if (listener != null) {
                                listener.onGoPay(channelPay)
                            }
                        }
                    }
                    R.id.tv_pay_cancel -> {
                        val popup = payload as ChannelPayPopup
                        // Both status panels are hidden before the cancel
                        // callback, so the popup no longer shows a success or wait panel.
                        popup.findViewById<ConstraintLayout>(R.id.cl_pay_success).setVisibility(View.GONE)
                        popup.findViewById<ConstraintLayout>(R.id.cl_pay_wait).setVisibility(View.GONE)
                        val listener = popup.onGoPayClickListener
                        if (listener != null) {
                            listener.onCancelPay()
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // A null result still clears welfareResult and posts points, whose text is then
                // "null" because a null Int? becomes that string through toString.
                val response = argument as WelfareResultBean?
                if (response != null) {
                    // The gift's action_url is copied onto the result before it is published, so
                    // observers of welfareResult see it.
                    response.actionUrl = (target as GiftBean).action_url
                }
                val viewModel = payload as WelfareViewModel
                viewModel.points.setValue(response?.points.toString())
                val points = response?.points
                // Only a non-null points value overwrites the cached user's point; with no user
                // info cached nothing is stored.
                if (points != null) {
                    UserManager.userInfo?.point = points
                }
                viewModel.welfareResult.setValue(response)
                return Unit
            }

            2 -> {
                val view = argument as View
                val share = target as ShareQRView
                val popup = payload as SharePopup
                when (view.id) {
                    R.id.tv_save_image -> share.shareImage()
                    // The shared text is the qr_code_url from the popup's shareInfo, sent through
                    // the popup's own context; any other view id is ignored.
                    R.id.tv_share_link -> DensityUtil.shareText(popup.getContext(), popup.shareInfo.qr_code_url)
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
