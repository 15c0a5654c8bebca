// Stands in for the app's API server (see ApiServer.kt): the release calendar, reservations and
// search endpoints of the preview and search screens. The release calendar is the seed's
// "preview_videos" (video id, release time and state); the videos, their category (type_id, the
// home classifies) and cards are the catalogue's (VideoEndpoints), which search looks through.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object PreviewSearchEndpoints {

    private fun videos(state: ServerState) = state.list("preview_videos").map { it.asJsonObject }

    /** The catalogue's video of release entry [p]. */
    private fun video(state: ServerState, p: JsonObject): JsonObject = VideoEndpoints.find(state, p["video_id"].asInt)!!

    private fun reservedIds(call: Call): Set<Int> {
        val userId = call.userOrNull()?.get("id")?.asInt ?: return emptySet()
        return call.state.list("reservations").map { it.asJsonObject }
            .filter { it["user_id"].asInt == userId }.map { it["video_id"].asInt }.toSet()
    }

    private fun pageSize(state: ServerState) = state.obj("config")["page_size"]?.asInt ?: 10

    fun register(server: ApiServer) = with(server) {
        // 上映表：按上映日期分组；classify_id 不为 0 时只列该分类
        route("/api/release/list") { call ->
            val reserved = reservedIds(call)
            val classifyId = call.int("classify_id")
            val items = JsonArray()
            videos(call.state).filter { classifyId == 0 || video(call.state, it)["type_id"].asInt == classifyId }
                .groupBy { it["release_time"].asString }.toSortedMap()
                .forEach { (time, list) ->
                    items.add(JsonObject().apply {
                        addProperty("release_time", time)
                        add("item_list", JsonArray().apply {
                            list.forEach { p ->
                                val v = VideoEndpoints.card(video(call.state, p))
                                add(JsonObject().apply {
                                    for (key in listOf("videoid", "title", "horizontalurl", "verticalurl", "score")) add(key, v[key])
                                    add("release_state", p["release_state"])
                                    addProperty("reservation_state", if (v["videoid"].asInt in reserved) 1 else 0)
                                })
                            }
                        })
                    })
                }
            mapOf("next_value" to "", "has_next" to false, "items" to items)
        }

        route("/api/reserve/add") { call ->
            val userId = call.requireUser()["id"].asInt
            val videoId = call.int("video_id")
            if (videos(call.state).none { it["video_id"].asInt == videoId }) throw ApiError(1101, "视频不存在")
            if (videoId !in reservedIds(call)) {
                call.state.list("reservations").add(JsonObject().apply {
                    addProperty("user_id", userId)
                    addProperty("video_id", videoId)
                })
            }
            null
        }

        route("/api/reserve/cancel") { call ->
            val userId = call.requireUser()["id"].asInt
            val list = call.state.list("reservations")
            list.firstOrNull { it.asJsonObject["user_id"].asInt == userId && it.asJsonObject["video_id"].asInt == call.int("video_id") }
                ?.let { list.remove(it) }
            null
        }

        // 我的预约：status 1 已上映，其余为即将上映
        route("/api/reserve/list") { call ->
            call.requireUser()
            val reserved = reservedIds(call)
            val released = call.int("status") == 1
            val matching = videos(call.state).filter {
                it["video_id"].asInt in reserved && (it["release_state"].asInt == 1) == released
            }
            val (items, totalPages) = pageOf(matching, call.int("page", 1), pageSize(call.state))
            mapOf("total_page" to totalPages, "list" to VideoEndpoints.cards(call.state, items.map { it["video_id"].asInt }))
        }

        route("/api/search/init") { call ->
            call.state.obj("search_init").deepCopy().apply { add("hot_channel_list", call.state.list("classifies")) }
        }

        // 频道排行：该频道的视频按播放量从高到低
        route("/api/search/rank") { call ->
            val list = videos(call.state).map { video(call.state, it) }.filter { it["type_id"].asInt == call.int("classify_id") }
                .sortedByDescending { it["views"].asString.toIntOrNull() ?: 0 }
            mapOf("list" to list.map { VideoEndpoints.card(it) })
        }

        // 搜索：标题或视频的演员、导演名含关键字；next_value 是下一页的页码
        route("/api/search/list") { call ->
            val keyword = call.str("keyword").trim()
            if (keyword.isEmpty()) throw ApiError(1102, "请输入搜索内容")
            val matching = call.state.list("videos").map { it.asJsonObject }.filter { v ->
                (listOf(v["video_name"]) + VideoEndpoints.people(v).map { it["name"] }).any { it.asString.contains(keyword, ignoreCase = true) }
            }
            val page = call.str("next_value").toIntOrNull() ?: 1
            val (items, totalPages) = pageOf(matching, page, pageSize(call.state))
            mapOf("next_value" to (page + 1).toString(), "has_next" to (page < totalPages), "video_list" to items.map { VideoEndpoints.card(it) })
        }
    }
}
