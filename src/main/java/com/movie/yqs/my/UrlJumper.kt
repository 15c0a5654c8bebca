/*
 * Turns an action url string into navigation. Urls starting with http are opened by PayUtils, urls
 * holding id= open a topic or a video by number, and the rest are matched by keyword against a
 * fixed chain of screens. Checks run in order and the first match wins, so the id= test comes
 * before any keyword. An unknown url shows a toast instead of failing.
 */
package com.movie.yqs.my

import android.content.Context
import com.hjq.toast.Toaster
import com.movie.yqs.home.BusinessActivity
import com.movie.yqs.home.HotRankActivity
import com.movie.yqs.home.SubVideoActivity
import com.movie.yqs.my.ask.VideoAskActivity
import com.movie.yqs.my.collect.CollectActivity
import com.movie.yqs.my.feedback.FeedbackActivity
import com.movie.yqs.my.finance.WithdrawActivity
import com.movie.yqs.my.follow.FollowActivity
import com.movie.yqs.my.help.HelpCenterActivity
import com.movie.yqs.my.notice.MyNoticeActivity
import com.movie.yqs.my.notice.SystemNoticeActivity
import com.movie.yqs.my.setting.SettingActivity
import com.movie.yqs.my.share.ShareActivity
import com.movie.yqs.my.welfare.WelfareActivity
import com.movie.yqs.util.PayUtils
import com.movie.yqs.video.detail.VideoPlayActivity

object UrlJumper {
    fun jump(context: Context, jumpUrl: String) {
        // The prefix test also accepts https.
        if (jumpUrl.startsWith("http")) {
            PayUtils.openUrl(context, jumpUrl)
        } else {
            // A url such as notice?id=3 takes this branch, and because its uri holds neither
            // topic? nor vod?, it opens nothing.
            if (jumpUrl.contains("id=")) {
                // "topic?id=12" gives uri "topic?" and id "12"; the id ends at the next "&". An id
                // that is not a number opens nothing.
                val split = jumpUrl.split("id=")
                if (split.isNotEmpty()) {
                    val uri = split[0]
                    val id = split[1].substringBefore("&").trim().toIntOrNull() ?: return
                    if (uri.contains("topic?")) {
                        SubVideoActivity.jumpTo(context, id)
                    } else if (uri.contains("vod?")) {
                        VideoPlayActivity.startActivity(context, id)
                    }
                }
            } else {
                // Keywords are tested as substrings in this order, so a url holding both notice
                // and system opens MyNoticeActivity.
                if (jumpUrl.contains("notice")) {
                    MyNoticeActivity.jumpTo(context)
                } else if (jumpUrl.contains("share")) {
                    ShareActivity.jumpTo(context)
                } else if (jumpUrl.contains("system")) {
                    SystemNoticeActivity.jumpTo(context)
                } else if (jumpUrl.contains("collect")) {
                    CollectActivity.jumpTo(context)
                } else if (jumpUrl.contains("feedback")) {
                    FeedbackActivity.jumpTo(context)
                } else if (jumpUrl.contains("setting")) {
                    SettingActivity.jumpTo(context)
                } else if (jumpUrl.contains("follow")) {
                    FollowActivity.jumpTo(context)
                } else if (jumpUrl.contains("fulipage")) {
                    WelfareActivity.jumpTo(context)
                } else if (jumpUrl.contains("qiupian")) {
                    VideoAskActivity.jumpTo(context)
                } else if (jumpUrl.contains("vodrank")) {
                    HotRankActivity.jumpTo(context)
                } else if (jumpUrl.contains("cashwithdraw")) {
                    WithdrawActivity.jumpTo(context)
                } else if (jumpUrl.contains("shangwu")) {
                    BusinessActivity.jumpTo(context)
                } else if (jumpUrl.contains("helpcenter")) {
                    HelpCenterActivity.jumpTo(context)
                } else if (jumpUrl.contains("empty") || jumpUrl == "vodapp://") {

                } else {
                    Toaster.show("功能尚未开放")
                }
            }
        }
    }
}
