/*
 * Gloading passes its cached view for the status as convertView so it can be returned again.
 */
package loading

import android.view.View
import com.movie.yqs.view.gloading.Gloading

/**
 * Gloading 的状态视图来源：按状态返回要盖在内容上的视图，显示内容时返回 null。
 */
interface LoadingAdapter {
    fun getView(holder: Gloading.Holder, convertView: View?, status: Int): View?
}
