// Stands in for the app's API server (see ApiServer.kt): the home tab's endpoints (category strip,
// home ads, recommend body, category pages, subject pages), answered from seed-home.json's
// classifies, subjects, index_menus and home_ads (a subject page also finds the find tab's
// subjects, seed-find.json's find_subjects); the videos are the catalogue's (VideoEndpoints).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object HomeEndpoints {

    private fun videos(state: ServerState, ids: JsonArray?): JsonArray =
        JsonArray().apply { VideoEndpoints.cards(state, ids?.map { it.asInt } ?: emptyList()).forEach { add(it) } }

    /** A subject as the app reads it: its videos in the order stored. */
    private fun subject(state: ServerState, subject: JsonObject): JsonObject = JsonObject().apply {
        listOf("subjectid", "name", "style", "background", "description").forEach { add(it, subject[it]) }
        addProperty("isHot", subject["is_hot"]?.asBoolean ?: false)
        add("video_list", videos(state, subject.getAsJsonArray("video_ids")))
    }

    private fun subjectsOf(state: ServerState, classifyId: Int): JsonArray = JsonArray().apply {
        state.list("subjects").map { it.asJsonObject }.filter { it["classifyid"].asInt == classifyId }
            .forEach { add(subject(state, it)) }
    }

    private fun ads(state: ServerState, position: String): List<JsonObject> =
        (state.list("ads") + state.list("home_ads")).map { it.asJsonObject }.filter { it["position"].asString == position }

    fun register(server: ApiServer) = with(server) {
        route("/api/home/header") { call ->
            mapOf("classifylist" to call.state.list("classifies"), "hotkeywordlist" to call.state.list("hot_keywords"))
        }

        route("/api/home/ad_info") { call ->
            mapOf(
                "banner_list" to ads(call.state, "indexBannerAd"), "text_ad_list" to ads(call.state, "indexTextAd"),
                "float_ad_list" to ads(call.state, "indexFloatAd"), "popup_ad_list" to ads(call.state, "indexPopupAd")
            )
        }

        // 推荐页：菜单、推荐专题（classifyid 0）、按播放量排的热播视频
        route("/api/home/body") { call ->
            val hot = call.state.list("videos").map { it.asJsonObject }
                .sortedByDescending { it["views"].asString.toLongOrNull() ?: 0 }.take(10).map { VideoEndpoints.card(it) }
            mapOf(
                "indexmenulist" to call.state.list("index_menus"),
                "subjectlist" to subjectsOf(call.state, 0),
                "hotvodlist" to hot
            )
        }

        route("/api/home/classify") { call ->
            val classifyId = call.int("classify_id")
            if (call.state.list("classifies").none { it.asJsonObject["classifyid"].asInt == classifyId }) {
                throw ApiError(1004, "分类不存在")
            }
            mapOf(
                "subjectlist" to subjectsOf(call.state, classifyId),
                "focusadlist" to ads(call.state, "classifyFocusAd").filter { it["classifyid"]?.asInt == classifyId }
            )
        }

        route("/api/home/subject") { call ->
            val subject = (call.state.list("subjects") + call.state.list("find_subjects")).map { it.asJsonObject }
                .firstOrNull { it["subjectid"].asInt == call.int("subject_id") } ?: throw ApiError(1004, "专题不存在")
            subject(call.state, subject)
        }
    }
}
