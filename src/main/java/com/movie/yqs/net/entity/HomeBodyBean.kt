/*
 * Combines read-only IndexMenu and VideoBean lists with one mutable SubjectList ArrayList.
 */
package com.movie.yqs.net.entity

data class HomeBodyBean(
    val indexmenulist: List<IndexMenu>,
    val subjectlist: ArrayList<SubjectList>,
    val hotvodlist: List<VideoBean>
)
