// Stands in for the app's API server (see ApiServer.kt): the endpoints of the calls the shared
// layer makes. An area adds its endpoints with server.route("/api/...") { call -> data }.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object Endpoints {

    private fun now(): Long = System.currentTimeMillis() / 1000

    /** The user as the app sees it: no password, with the session token. */
    private fun userInfo(user: JsonObject, token: String?): JsonObject = user.deepCopy().apply {
        remove("password")
        addProperty("token", token ?: "")
    }

    private fun commentUser(state: ServerState, userId: Int): JsonObject = JsonObject().apply {
        val user = state.user(userId)
        addProperty("user_id", userId)
        addProperty("nickname", user?.get("nickname")?.asString ?: "")
        addProperty("avatar", user?.get("avatar")?.asString ?: "")
    }

    private fun shareInfo(state: ServerState, query: String): JsonObject = state.obj("share").deepCopy().apply {
        addProperty("qr_code_url", state.obj("config")["share_url"].asString + query)
    }

    fun register(server: ApiServer) = with(server) {
        // The image and ad domains are this server, which answers image paths.
        route("/api/app/config") { call ->
            call.state.obj("config").deepCopy().apply {
                add("ad_domain", JsonArray().apply { add(url) })
                add("photo_domain", JsonArray().apply { add(url) })
            }
        }

        route("/api/app/check_update") { it.state.obj("update") }

        route("/api/app/check_biz") { call ->
            val blocked = call.state.list("blocked_channels").any { it.asString == call.str("channel_code") }
            mapOf("is_blocked" to if (blocked) 1 else 0)
        }

        route("/api/app/forever_address") { it.state.obj("forever_address") }

        route("/api/ad/list") { call ->
            val ads = call.state.list("ads").filter { it.asJsonObject["position"].asString == call.str("position") }
            mapOf("list" to ads)
        }

        route("/api/user/login") { call ->
            val user = call.state.list("users").map { it.asJsonObject }.firstOrNull {
                it["phone"].asString == call.str("phone") && it["password"].asString == call.str("password")
            } ?: throw ApiError(1001, "账号或密码错误")
            val token = ApiServer.newToken()
            call.state.sessions[token] = user["id"].asInt
            userInfo(user, token)
        }

        route("/api/user/info") { call -> userInfo(call.requireUser(), call.token) }

        route("/api/user/share_info") { call ->
            val inviteCode = call.state.user(call.int("user_id"))?.get("inviteCode")?.asString
            shareInfo(call.state, if (inviteCode != null) "?invite_code=$inviteCode" else "")
        }

        route("/api/video/share") { call ->
            val inviteCode = call.state.user(call.int("user_id"))?.get("inviteCode")?.asString
            shareInfo(call.state, "?video_id=${call.int("video_id")}&ep_id=${call.int("ep_id")}" +
                    (if (inviteCode != null) "&invite_code=$inviteCode" else ""))
        }

        // 心跳/任务上报：按用户（未登录按渠道）累计
        route("/api/report/task") { call ->
            val key = call.userOrNull()?.get("id")?.asString ?: "guest:" + call.str("channel_code")
            val totals = call.state.obj("task_totals")
            val total = (totals[key]?.asInt ?: 0) + call.int("value")
            totals.addProperty(key, total)
            mapOf("total" to total)
        }

        route("/api/report/channel") { call ->
            call.state.list("channel_reports").add(call.params)
            null
        }

        route("/api/report/device") { call ->
            call.state.list("device_reports").add(call.params)
            null
        }

        route("/api/video/feedback") { call ->
            if (call.str("content").isBlank()) throw ApiError(1002, "反馈内容不能为空")
            call.state.list("feedbacks").add(call.params.deepCopy().apply { addProperty("created_at", now()) })
            null
        }

        // 评论：parent_id 为 0 的是视频的评论，其余是该评论下的回复；新的在前
        route("/api/comment/list") { call ->
            val state = call.state
            val parentId = call.int("parent_id")
            val all = state.list("comments").map { it.asJsonObject }
            val matching = all.filter {
                it["video_id"].asInt == call.int("video_id") && it["parent_id"].asInt == parentId
            }.sortedByDescending { it["id"].asInt }
            val page = call.int("page", 1)
            val pageSize = state.obj("config")["page_size"]?.asInt ?: 10
            val (items, totalPages) = pageOf(matching, page, pageSize)
            val list = JsonArray()
            items.forEach { comment ->
                val replyTo = all.firstOrNull { it["id"].asInt == comment["parent_id"].asInt }
                list.add(JsonObject().apply {
                    addProperty("id", comment["id"].asInt)
                    addProperty("content", comment["content"].asString)
                    addProperty("created_at", comment["created_at"].asLong)
                    addProperty("zan_count", comment["zan_count"]?.asString ?: "0")
                    addProperty("reply_count", all.count { it["parent_id"].asInt == comment["id"].asInt })
                    addProperty("is_reply", parentId != 0)
                    addProperty("is_praised", comment["praised_by"]?.asJsonArray?.any { it.asInt == call.int("user_id") } == true)
                    add("user", commentUser(state, comment["user_id"].asInt))
                    add("reply_user", commentUser(state, replyTo?.get("user_id")?.asInt ?: 0))
                })
            }
            mapOf(
                "total" to matching.size.toString(), "page" to page, "page_size" to pageSize,
                "total_pages" to totalPages, "list" to list
            )
        }

        route("/api/comment/send") { call ->
            val user = call.requireUser()
            if (call.str("comment").isBlank()) throw ApiError(1002, "评论内容不能为空")
            val id = call.state.nextId("comments")
            call.state.list("comments").add(JsonObject().apply {
                addProperty("id", id)
                addProperty("video_id", call.int("video_id"))
                addProperty("parent_id", call.int("parent_id"))
                addProperty("user_id", user["id"].asInt)
                addProperty("content", call.str("comment"))
                addProperty("created_at", now())
            })
            mapOf("id" to id)
        }
    }
}
