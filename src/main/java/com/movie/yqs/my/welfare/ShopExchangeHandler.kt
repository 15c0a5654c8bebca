/*
 * Handles the two events of a shop exchange, chosen by mode: mode 0 treats value as the exchange
 * click and starts an exchange of the gift selected in the adapter, and any other mode treats
 * value as a WelfareResultBean and shows its result. Mode 0 shows the loading view and sets the
 * label to the in-progress text before exchanging, and the result mode hides the loading view and
 * restores the label. VIP gifts for users who are already VIP go through a confirm dialog, whose
 * VipExchangeConfirmListener receives the fragment and item.
 */
package com.movie.yqs.my.welfare

import android.view.View
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.movie.yqs.my.UserManager
import com.movie.yqs.net.entity.WelfareResultBean
import com.movie.yqs.util.showConfirmDialog

class ShopExchangeHandler(private val fragment: ShopFragment,private val mode:Int):(Any)->Any {
    override fun invoke(value: Any):Any{
        when(mode){
            0->{
                val view = value as View
                with(fragment){
                    val position = (giftAdapterLazy.value!!).selectedPosition
                    val item = (giftAdapterLazy.value!!).getItem(position)
                    // Missing points count as 0, and so does a missing item's price, so with 80
                    // points and a 100-point gift the toast is shown and nothing else happens.
                    val points = (welfareViewModelLazy().value!!).points.value?.toInt()?:0//自己拥有的积分
                    if(points< (item?.points?:0)){
                        Toaster.show("您的积分不足，无法兑换该商品！")
                    }else if(item!=null){
                        mBinding.loadingView.visibility = View.VISIBLE
                        mBinding.tvExchange.text = "兑换中"
                        // The check is case-sensitive, so only names containing the exact text
                        // "VIP" take this path.
                        if(item!=null && item.name?.contains("VIP")==true){
                            // An existing VIP is asked to confirm before exchanging, because the
                            // exchange extends their VIP expiry.
                            if(UserManager.isVip()){//是VIP
                                val context = fragment.context
                                if(context!=null){
                                    context.showConfirmDialog( "我们将为您延长VIP到期时间， \n 是否继续兑换？","暂不兑换","我要兑换", !isEmbedded,isPlay=null, VipExchangeConfirmListener(fragment, item))
                                }
                            }else{//不是VIP
                                welfareViewModelLazy().value.exchange(item)
                            }
                        }else if(item!=null){
                            //不是VIP商品直接兑换
                            welfareViewModelLazy().value.exchange(item)
                        }
                    }
                }
            }else->{
                val bean = value as WelfareResultBean
                with(fragment){
                    mBinding.loadingView.visibility = View.GONE
                    mBinding.tvExchange.text = "兑换"
                    // The flag is true only when actionUrl is non-null and empty, so a null
                    // actionUrl passes false.
                    ExchangePopup(requireActivity(),bean.actionUrl?.isEmpty()==true,isEmbedded).apply {
                        setOnExchangeJumpListener(ExchangeJumpListener(fragment, bean))
                    }.let {
                        XPopup.Builder(requireActivity()).isViewMode(true).asCustom(it).show()
                    }
                }

            }
        }
        return Unit
    }
}
