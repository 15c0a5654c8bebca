// Stands in for the app's API server (see ApiServer.kt): the release calendar, reservations and
// search endpoints of the preview and search screens. Videos come from the seed's "preview_videos".
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object PreviewSearchEndpoints {

    private fun videos(state: ServerState) = state.list("preview_videos").map { it.asJsonObject }

    private fun reservedIds(call: Call): Set<Int> {
        val userId = call.userOrNull()?.get("id")?.asInt ?: return emptySet()
        return call.state.list("reservations").map { it.asJsonObject }
            .filter { it["user_id"].asInt == userId }.map { it["video_id"].asInt }.toSet()
    }

    private fun videoBean(v: JsonObject): JsonObject = JsonObject().apply {
        for (key in listOf("id", "videoid", "title", "horizontalurl", "verticalurl", "score", "remark",
            "sort", "hdvideomark", "flags", "introduction", "views")) add(key, v[key])
    }

    private fun pageSize(state: ServerState) = state.obj("config")["page_size"]?.asInt ?: 10

    fun register(server: ApiServer) = with(server) {
        // 上映表：按上映日期分组；classify_id 不为 0 时只列该分类
        route("/api/release/list") { call ->
            val reserved = reservedIds(call)
            val classifyId = call.int("classify_id")
            val items = JsonArray()
            videos(call.state).filter { classifyId == 0 || it["classifyid"].asInt == classifyId }
                .groupBy { it["release_time"].asString }.toSortedMap()
                .forEach { (time, list) ->
                    items.add(JsonObject().apply {
                        addProperty("release_time", time)
                        add("item_list", JsonArray().apply {
                            list.forEach { v ->
                                add(JsonObject().apply {
                                    for (key in listOf("videoid", "title", "horizontalurl", "verticalurl", "score", "release_state")) add(key, v[key])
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
            if (videos(call.state).none { it["videoid"].asInt == videoId }) throw ApiError(1101, "视频不存在")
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
                it["videoid"].asInt in reserved && (it["release_state"].asInt == 1) == released
            }
            val (items, totalPages) = pageOf(matching, call.int("page", 1), pageSize(call.state))
            mapOf("total_page" to totalPages, "list" to items.map(::videoBean))
        }

        route("/api/search/init") { call ->
            call.state.obj("search_init").deepCopy().apply { add("hot_channel_list", call.state.list("search_channels")) }
        }

        // 频道排行：该频道的视频按播放量从高到低
        route("/api/search/rank") { call ->
            val list = videos(call.state).filter { it["classifyid"].asInt == call.int("classify_id") }
                .sortedByDescending { it["views"].asString.toIntOrNull() ?: 0 }
            mapOf("list" to list.map(::videoBean))
        }

        // 搜索：标题含关键字；next_value 是下一页的页码
        route("/api/search/list") { call ->
            val keyword = call.str("keyword").trim()
            if (keyword.isEmpty()) throw ApiError(1102, "请输入搜索内容")
            val matching = videos(call.state).filter { it["title"].asString.contains(keyword, ignoreCase = true) }
            val page = call.str("next_value").toIntOrNull() ?: 1
            val (items, totalPages) = pageOf(matching, page, pageSize(call.state))
            mapOf("next_value" to (page + 1).toString(), "has_next" to (page < totalPages), "video_list" to items.map(::videoBean))
        }
    }
}
