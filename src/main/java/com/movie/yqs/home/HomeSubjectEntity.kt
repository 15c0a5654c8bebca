package com.movie.yqs.home

import com.movie.yqs.net.entity.AdInfoBean

/** 分类页焦点图的一项：ClassifyListBean.focusadlist 的广告。 */
typealias HomeSubjectEntity = AdInfoBean
