/*
 * Binds each focus ad of a classify page into a banner slot by loading its file into the holder's
 * image view, center-cropped, with the placeholder shown until it loads.
 */
package com.movie.yqs.home.adapter

import com.movie.yqs.R
import com.movie.yqs.home.HomeSubjectEntity
import com.movie.yqs.util.ImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 分类页焦点广告轮播：每项显示广告图片（file）。
 */
class ClassifyBannerAdapter(items: ArrayList<HomeSubjectEntity>) : BannerImageAdapter<HomeSubjectEntity>(items) {
    override fun onBindView(holder: BannerImageHolder, data: HomeSubjectEntity, position: Int, size: Int) {
        ImageLoader.loadImage(holder.imageView, data.file, R.mipmap.placeholder, centerCrop = true)
    }
}
