/*
 * Applies ad results to the binding of HomeRecommendPageFragment, chosen by mode. The data must
 * have the type its mode expects: a list for modes 0 and 2, and the clicked View for mode 1.
 * Otherwise the cast fails.
 */
package com.movie.yqs.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.movie.yqs.main.MainPageViewModel
import com.movie.yqs.my.UrlJumper
import com.movie.yqs.net.entity.AdInfoBean

/**
 * 推荐页的广告：0 收到轮播广告列表，1 点击文字广告，2 收到文字广告列表（显示第一条）。
 */
class RecommendPageCallback(private val fragment: HomeRecommendPageFragment, private val mode: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val banners = data as List<AdInfoBean>?
                fragment.mBinding.banner.setDatas(banners ?: ArrayList<AdInfoBean>())
            }
            1 -> {
                // Reads the text ads already stored in the activity-scoped MainPageViewModel; when
                // there are none, the click does nothing.
                val textAds = ViewModelProvider(fragment.requireActivity())[MainPageViewModel::class.java]
                    .textAdLiveData.value as List<AdInfoBean>?
                val ad = textAds?.firstOrNull() ?: return
                UrlJumper.jump((data as View).context, ad.action_url)
            }
            else -> {
                val textAds = data as List<AdInfoBean>?
                val ad = textAds?.firstOrNull()
                val textView = fragment.mBinding.tvTextAd
                // The text falls back to the title when it is empty; for example, text "" with
                // title "Sale" shows "Sale". A null ad or null text gives "", and a null ad also
                // hides the view.
                textView.text = ad?.text?.ifEmpty { ad.title } ?: ""
                textView.visibility = if (ad == null) View.GONE else View.VISIBLE
            }
        }
    }
}
