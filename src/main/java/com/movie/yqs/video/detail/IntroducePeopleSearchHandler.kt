package com.movie.yqs.video.detail

import com.movie.yqs.video.detail.dialog.VideoPeopleSearchDialog

class IntroducePeopleSearchHandler(
    private val fragment: VideoIntroduceFragment,
    private val kind: Int
): (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(label: Any?, data: Any?, index: Any?, selected: Any?) {
        // data becomes text via toString, so a null data searches for "null". label, index and
        // selected are unused.
        val text = data.toString()
        with(fragment) { when (kind) {
            // 去掉@后按姓名搜索
            0 -> {
                val name = text.replace("@", "")
                VideoPeopleSearchDialog(name).show(childFragmentManager, "VideoPeopleSearchDialog")
            }
            else -> {
                val name = text.replace("@", "")
                VideoPeopleSearchDialog(name).show(childFragmentManager, "VideoPeopleSearchDialog")
            }
        } }
    }
}
