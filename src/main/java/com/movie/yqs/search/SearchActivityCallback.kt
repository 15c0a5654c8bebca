/*
 * Routes results into SearchActivity according to the kind fixed at construction: a clicked View
 * goes to onClick, a SearchInitBean fills the search hint, the keyword labels and the channel
 * pages, and an AdInfoBean either loads the banner image or binds the floating ad. Each branch
 * casts p0 to the type its kind expects, so a value of another type or a null makes the cast
 * throw.
 */
package com.movie.yqs.search

import android.view.View
import com.movie.yqs.R
import com.movie.yqs.ResultMessageHandler
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.net.entity.SearchInitBean
import com.movie.yqs.util.ImageLoader

// kind selects the handler: 0 click, 1 init config, 2 search ad, otherwise floating ad
class SearchActivityCallback(
    val activity: SearchActivity,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) = delegateInvoke(p0)
}

private fun SearchActivityCallback.delegateInvoke(p0: Any?) {
    when (kind) {
        0 -> {
            val view = p0 as View
            activity.onClick(view)
        }
        1 -> {
            val initBean = p0 as SearchInitBean
            activity.mBinding.etSearch.hint = initBean.hot_keyword
            // The text provider is set before the loop because every addLabelItem call below reads
            // labelView.textProvider to turn the keyword into its label text.
            activity.mBinding.labelView.setTextProvider(
                ResultMessageHandler(
                    17
                )
            )
            // Counts keywords so that only those at positions 0, 1 and 2 take the hot styling;
            // with five keywords, two get the plain style.
            var index = 0
            for (item in initBean.guess_keyword_list) {
                // the first three keywords are highlighted as hot
                if (index < 3) {
                    // Both branches set the same three style properties before adding, so the
                    // style in effect at each add comes from this branch alone; the else branch
                    // passes 0 to setRightDrawable instead of the hot icon.
                    activity.mBinding.labelView.setItemTextColor(R.color.colorPrimary)
                    activity.mBinding.labelView.setItemBackground(R.drawable.corner_16_theme20_bg)
                    activity.mBinding.labelView.setRightDrawable(R.drawable.video_tag_hot)
                    val labelView = activity.mBinding.labelView
                    // The position argument is labelList.size, so each keyword is placed after the
                    // labels already present, in the order of guess_keyword_list.
                    labelView.addLabelItem(
                        labelView.textProvider.invoke(item),
                        item,
                        labelView.labelList.size
                    )
                } else {
                    activity.mBinding.labelView.setItemTextColor(R.color.text_color_1)
                    activity.mBinding.labelView.setItemBackground(R.drawable.corner_16_black20_bg)
                    activity.mBinding.labelView.setRightDrawable(0)
                    val labelView = activity.mBinding.labelView
                    labelView.addLabelItem(
                        labelView.textProvider.invoke(item),
                        item,
                        labelView.labelList.size
                    )

                }
                index++
            }
            // Channels are appended to channelList, not replaced, so a second init delivery would
            // add the channels again.
            activity.channelList.run {
                addAll(initBean.hot_channel_list)
                activity.searchNavigatorAdapter.notifyDataSetChanged()
                // The page limit equals the channel count, for example 6 channels give a limit of
                // 6.
                activity.mBinding.viewPager.offscreenPageLimit = this.size
                activity.rankPageFragmentAdapter.apply {
                    // The pager adapter receives the same list reference that was just extended,
                    // then is notified.
                    this.dataList = activity.channelList
                }.notifyDataSetChanged()
            }
        }
        2 -> {
            val adInfo = p0 as AdInfoBean
            // The mipmap image is the placeholder passed to ImageLoader together with the ad's
            // file.
            ImageLoader.loadImage(
                activity.mBinding.ivAdv,
                adInfo.file,
                R.mipmap.horizontal_defualt
            )
        }
        else -> {
            val adInfo = p0 as AdInfoBean
            activity.floatingViewHelper.bindAdInfo(adInfo)
        }
    }
}
