/*
 * Binds each recommend-page banner ad by loading its file center-cropped, with a placeholder. The
 * item list defaults to empty, so the banner adapter can be created before any ads exist.
 */
package com.movie.yqs.home.adapter

import com.movie.yqs.R
import com.movie.yqs.net.entity.AdInfoBean
import com.movie.yqs.util.ImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 推荐页轮播广告：每项显示广告图片（file）。
 */
class HomeBannerAdapter(datas: ArrayList<AdInfoBean> = ArrayList()) : BannerImageAdapter<AdInfoBean>(datas) {
    override fun onBindView(holder: BannerImageHolder, data: AdInfoBean, position: Int, size: Int) {
        ImageLoader.loadImage(holder.imageView, data.file, R.mipmap.placeholder, centerCrop = true)
    }
}
