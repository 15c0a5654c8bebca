// Stands in for the app server's video endpoints (detail, episodes and play URLs, ads,
// watermarks, playback reports, TV push, collect/follow, guess list, filter): answers from the
// state's "videos" and the other lists of seed-video.json; posts are stored. "videos" is the one
// catalogue: every list of every area names its videos by id and builds their cards here.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object VideoEndpoints {

    private fun video(call: Call, id: Int = call.int("video_id")): JsonObject =
        find(call.state, id) ?: throw ApiError(404, "视频不存在")

    /** The catalogue's video [id], or null. */
    fun find(state: ServerState, id: Int): JsonObject? =
        state.list("videos").map { it.asJsonObject }.firstOrNull { it["video_id"].asInt == id }

    /** The cards of the catalogue's videos [ids], in that order (unknown ids left out). */
    fun cards(state: ServerState, ids: Iterable<Int>): List<JsonObject> = ids.mapNotNull { find(state, it) }.map { card(it) }

    /** The people [v] carries: its actors and directors, as the introduction shows them. */
    fun people(v: JsonObject): List<JsonObject> =
        listOf("actor_list", "director_list").flatMap { v.getAsJsonArray(it)?.map { p -> p.asJsonObject } ?: emptyList() }

    /** The line and episode holding [epId] (first line when [lineId] is 0). */
    private fun episode(call: Call, epId: Int, lineId: Int = 0): Pair<JsonObject, JsonObject> {
        for (v in call.state.list("videos")) {
            for (line in v.asJsonObject.getAsJsonArray("player_list")) {
                val l = line.asJsonObject
                if (lineId != 0 && l["play_line_id"].asInt != lineId) continue
                l.getAsJsonArray("ep_list").firstOrNull { it.asJsonObject["ep_id"].asInt == epId }
                    ?.let { return l to it.asJsonObject }
            }
        }
        throw ApiError(404, "剧集不存在")
    }

    private fun resolutions(call: Call, ep: JsonObject): JsonArray =
        ep.getAsJsonArray("resolutions") ?: call.state.list("resolutions")

    private fun log(call: Call, name: String) =
        call.state.list(name).add(call.params.deepCopy().apply { addProperty("created_at", now()) })

    private fun now() = System.currentTimeMillis() / 1000

    private fun userIds(call: Call, name: String): JsonArray {
        val user = call.requireUser()
        return call.state.obj(name).getAsJsonArray(user["id"].asString)
            ?: JsonArray().also { call.state.obj(name).add(user["id"].asString, it) }
    }

    /** The caller's entries of the "collects" list (user, video_id) */
    private fun collects(call: Call): List<JsonObject> {
        val userId = call.requireUser()["id"].asInt
        return call.state.list("collects").map { it.asJsonObject }.filter { it["user_id"].asInt == userId }
    }

    /** A list card (VideoBean) of [v] */
    fun card(v: JsonObject) = JsonObject().apply {
        addProperty("id", v["video_id"].asInt)
        addProperty("videoid", v["video_id"].asInt)
        addProperty("title", v["video_name"].asString)
        addProperty("horizontalurl", v["horizontal_url"].asString)
        addProperty("verticalurl", v["vertical_url"].asString)
        addProperty("score", v["score"].asString)
        addProperty("remark", v["update_remark"].asString)
        addProperty("sort", 0)
        addProperty("hdvideomark", "")
        addProperty("flags", v.getAsJsonArray("tag_list").joinToString("/") { it.asJsonObject["tag_name"].asString })
        addProperty("introduction", v["introduction"].asString)
        addProperty("views", v["views"].asString)
    }

    fun register(server: ApiServer) = with(server) {
        route("/api/video/info") { call ->
            video(call).deepCopy().apply {
                addProperty("comment_count", call.state.list("comments").count {
                    it.asJsonObject["video_id"].asInt == call.int("video_id") && it.asJsonObject["parent_id"].asInt == 0
                })
            }
        }

        route("/api/video/ep_list") { call ->
            val (_, ep) = episode(call, call.int("ep_id"))
            mapOf("ep_detail_list" to resolutions(call, ep))
        }

        // 播放地址：线路、剧集、清晰度都要存在
        route("/api/video/play_url") { call ->
            log(call, "play_requests")
            val (line, ep) = episode(call, call.int("ep_id"), call.int("play_line_id"))
            val resolution = call.str("resolution")
            if (resolutions(call, ep).none { it.asJsonObject["resolution"].asString == resolution }) {
                throw ApiError(1003, "清晰度不存在")
            }
            mapOf("play_url" to "http://127.0.0.1/play/${line["play_line_id"].asInt}/${ep["ep_id"].asInt}/$resolution.m3u8")
        }

        // 卡顿后的备用地址
        route("/api/video/biz_play_url") { call ->
            log(call, "play_requests")
            val (_, ep) = episode(call, call.int("ep_id"))
            mapOf("play_url" to "http://127.0.0.1/biz/${ep["ep_id"].asInt}/${call.str("resolution")}.m3u8")
        }

        // 同一剧集卡顿上报达到 stutter_switch_count 次后让客户端换备用地址
        route("/api/video/report_stutter") { call ->
            log(call, "stutter_reports")
            val count = call.state.list("stutter_reports").count { it.asJsonObject["episode_id"]?.asInt == call.int("episode_id") }
            mapOf("operate_code" to if (count >= (call.state.obj("config")["stutter_switch_count"]?.asInt ?: 1)) 1 else 0)
        }

        route("/api/video/report_error") { call -> log(call, "play_errors"); null }

        route("/api/video/watermark") { call ->
            val list = call.state.list("watermarks").filter {
                val ids = it.asJsonObject.getAsJsonArray("video_ids")
                ids == null || ids.any { id -> id.asInt == call.int("video_id") }
            }
            mapOf("list" to list)
        }

        route("/api/ad/detail") { call ->
            fun ads(position: String) = call.state.list("ads").filter { it.asJsonObject["position"].asString == position }
            mapOf(
                "list_photo_ad_list" to ads("detailPhotoAd"), "text_ad_list" to ads("detailTextAd"),
                "pause_ad_list" to ads("pauseAd"), "pre_start_ad_list" to ads("preStartAd")
            )
        }

        // 电视联播：电视端显示投屏码，手机端用码连接后推送
        route("/api/tv/connect") { call ->
            val tv = call.state.list("tv_devices").map { it.asJsonObject }
                .firstOrNull { it["broadcast_code"].asString == call.str("broadcast_code") }
                ?: throw ApiError(1001, "投屏码错误")
            val prev = tv["connected_device"]?.asString ?: ""
            tv.addProperty("connected_device", call.str("device_name"))
            mapOf(
                "success" to true, "status" to "connected", "message" to "连接成功", "connected_at" to now(),
                "prev_device_id" to prev, "tv_device_name" to tv["device_name"].asString
            )
        }

        route("/api/tv/push") { call ->
            val tv = call.state.list("tv_devices").map { it.asJsonObject }
                .firstOrNull { it["broadcast_code"].asString == call.str("broadcast_code") && it.has("connected_device") }
                ?: throw ApiError(1001, "电视未连接")
            val pushes = tv.getAsJsonArray("pushes") ?: JsonArray().also { tv.add("pushes", it) }
            pushes.add(call.params.deepCopy())
            null
        }

        route("/api/video/check_status") { call ->
            val status = if (call.str("type") == "follow") userIds(call, "follows").any { it.asInt == call.int("video_id") }
            else collects(call).any { it["video_id"].asInt == call.int("video_id") }
            mapOf("check_status" to status)
        }

        // 收藏记在 "collects" 列表里（用户、视频 id），与“我的收藏”同一份
        route("/api/video/collect") { call ->
            val userId = call.requireUser()["id"].asInt
            com.google.gson.JsonParser.parseString(call.str("video_ids")).asJsonArray.forEach { id ->
                if (collects(call).none { it["video_id"].asInt == id.asInt }) {
                    call.state.list("collects").add(JsonObject().apply {
                        addProperty("id", call.state.nextId("collects"))
                        addProperty("user_id", userId)
                        addProperty("video_id", video(call, id.asInt)["video_id"].asInt)
                    })
                }
            }
            null
        }

        route("/api/video/cancel_collect") { call ->
            val remove = com.google.gson.JsonParser.parseString(call.str("video_ids")).asJsonArray.map { it.asInt }
            collects(call).filter { it["video_id"].asInt in remove }.forEach { call.state.list("collects").remove(it) }
            null
        }

        route("/api/video/follow") { call ->
            val ids = userIds(call, "follows")
            if (ids.none { it.asInt == call.int("video_id") }) ids.add(call.int("video_id"))
            null
        }

        route("/api/video/cancel_follow") { call ->
            val ids = userIds(call, "follows")
            ids.filter { it.asInt == call.int("video_id") }.forEach { ids.remove(it) }
            null
        }

        route("/api/video/feedback_types") { call -> mapOf("list" to call.state.list("feedback_types")) }

        // 猜你喜欢：同标签的其他视频，next_value 为下一批的起点
        route("/api/video/guess") { call ->
            val current = video(call)
            val tags = current.getAsJsonArray("tag_list").map { it.asJsonObject["tag_id"].asString }.toSet()
            val others = call.state.list("videos").map { it.asJsonObject }.filter { v ->
                v["video_id"].asInt != current["video_id"].asInt &&
                    v.getAsJsonArray("tag_list").any { it.asJsonObject["tag_id"].asString in tags }
            }
            val from = call.int("next_value").let { if (it >= others.size) 0 else it }
            val page = others.drop(from).take(6)
            mapOf("video_list" to page.map { card(it) }, "next_value" to (from + page.size).toString(), "has_next" to (from + page.size < others.size))
        }

        // 评论点赞：点赞的用户记在评论的 praised_by 里，zan_count 随之加一或减一
        route("/api/comment/praise") { call -> praise(call, true) }

        route("/api/comment/unpraise") { call -> praise(call, false) }

        // 删除自己的评论，连同其下的回复
        route("/api/comment/delete") { call ->
            val user = call.requireUser()
            val comments = call.state.list("comments")
            val comment = comment(call)
            if (comment["user_id"].asInt != user["id"].asInt) throw ApiError(1003, "只能删除自己的评论")
            comments.filter { it.asJsonObject["id"].asInt == comment["id"].asInt || it.asJsonObject["parent_id"].asInt == comment["id"].asInt }
                .forEach { comments.remove(it) }
            null
        }

        route("/api/video/filter_tags") { call -> mapOf("filters" to call.state.list("filters")) }

        // 筛选：每个非空的筛选参数都要匹配（tag_id 按标签，area 按地区，year 按年份）
        route("/api/video/filter") { call ->
            val matching = call.state.list("videos").map { it.asJsonObject }.filter { v ->
                (call.str("tag_id").isEmpty() || v.getAsJsonArray("tag_list").any { it.asJsonObject["tag_id"].asString == call.str("tag_id") }) &&
                    (call.str("area").isEmpty() || v["area_name"].asString == call.str("area")) &&
                    (call.str("year").isEmpty() || v["year"].asString == call.str("year"))
            }
            val (items, totalPages) = pageOf(matching, call.int("page", 1), 12)
            mapOf("video_list" to items.map { card(it) }, "total" to matching.size, "total_pages" to totalPages)
        }
    }

    private fun comment(call: Call): JsonObject =
        call.state.list("comments").map { it.asJsonObject }.firstOrNull { it["id"].asInt == call.int("comment_id") }
            ?: throw ApiError(404, "评论不存在")

    private fun praise(call: Call, on: Boolean): Any? {
        val userId = call.requireUser()["id"].asInt
        val comment = comment(call)
        val by = comment.getAsJsonArray("praised_by") ?: JsonArray().also { comment.add("praised_by", it) }
        val had = by.any { it.asInt == userId }
        if (on && !had) by.add(userId)
        if (!on && had) by.remove(by.first { it.asInt == userId })
        if (on != had) comment.addProperty("zan_count", ((comment["zan_count"]?.asString?.toIntOrNull() ?: 0) + if (on) 1 else -1).toString())
        return null
    }
}
