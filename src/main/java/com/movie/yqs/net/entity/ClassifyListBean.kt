/*
 * Pairs a category's subject list with its list of focus ads.
 */
package com.movie.yqs.net.entity

data class ClassifyListBean (
    val subjectlist: List<SubjectList>,//分类视频列表
    val focusadlist: List<AdInfoBean>,//焦点广告
)
