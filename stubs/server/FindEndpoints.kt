// Stands in for the app's API server (see ApiServer.kt): the "find" tab's calls — subject columns,
// a column's subjects, the star list and a star's videos. Data from seed-find.json; a star's videos
// are the catalogue's (VideoEndpoints) that carry the star among their people.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object FindEndpoints {

    private fun pageSize(call: Call): Int = call.state.data["find_page_size"]?.asInt ?: 10

    private fun starVideos(call: Call, personId: String): List<JsonObject> = call.state.list("videos").map { it.asJsonObject }
        .filter { v -> VideoEndpoints.people(v).any { it["person_id"].asString == personId } }

    private fun subjectsOf(call: Call, columnId: Int): List<JsonObject> =
        call.state.list("find_subjects").map { it.asJsonObject }.filter { it["column_id"].asInt == columnId }

    /** One page of [all] as {total, page_num, total_pages, <key>: [...]}. */
    private fun page(call: Call, all: List<JsonObject>, key: String, item: (JsonObject) -> JsonObject): JsonObject {
        val page = call.int("page_num", 1)
        val (items, totalPages) = pageOf(all, page, pageSize(call))
        return JsonObject().apply {
            addProperty("total", all.size)
            addProperty("page_num", page)
            addProperty("total_pages", totalPages)
            add(key, JsonArray().apply { items.forEach { add(item(it)) } })
        }
    }

    fun register(server: ApiServer) = with(server) {
        route("/api/find/columns") { call ->
            page(call, call.state.list("find_columns").map { it.asJsonObject }, "list") { column ->
                val subjects = subjectsOf(call, column["id"].asInt)
                column.deepCopy().apply {
                    addProperty("total_count", subjects.size)
                    addProperty("has_more", subjects.size > 4)
                    add("subjects", JsonArray().apply { subjects.forEach { add(it) } })
                }
            }
        }

        route("/api/find/subjects") { call ->
            if (!call.has("column_id")) throw ApiError(1002, "缺少专栏")
            page(call, subjectsOf(call, call.int("column_id")), "list") { it }
        }

        route("/api/find/stars") { call ->
            page(call, call.state.list("find_stars").map { it.asJsonObject }, "person_list") { star ->
                star.deepCopy().apply {
                    addProperty("video_count", starVideos(call, star["person_id"].asString).size)
                }
            }
        }

        route("/api/find/star_videos") { call ->
            page(call, starVideos(call, call.int("person_id").toString()), "video_list") { VideoEndpoints.card(it) }.apply { remove("total"); remove("page_num") }
        }
    }
}
