package com.movie.yqs.video.detail

import com.movie.yqs.video.detail.dialog.VideoPeopleSearchDialog

class IntroducePeopleSearchHandler(
    private val fragment: VideoIntroduceFragment,
    private val kind: Int
): (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // p2 becomes text via toString, so a null p2 searches for "null". p1, p3 and p4 are
        // unused.
        val url = p2.toString()
        with(fragment) { when (kind) {
            // 去掉@后按姓名搜索
            0 -> {
                val name = url.replace("@", "")
                VideoPeopleSearchDialog(name).show(childFragmentManager, "VideoPeopleSearchDialog")
            }
            else -> {
                val name = url.replace("@", "")
                VideoPeopleSearchDialog(name).show(childFragmentManager, "VideoPeopleSearchDialog")
            }
        } }
    }
}
