// Stands in for the app's API server (see ApiServer.kt): the endpoints of the "my" area
// (register with an image captcha, notices, favourites, history, follows, feedback, help, invites, film requests).
package server

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.random.Random

object MyEndpoints {

    private fun now(): Long = System.currentTimeMillis() / 1000

    private fun userInfo(user: JsonObject, token: String): JsonObject = user.deepCopy().apply {
        remove("password")
        addProperty("token", token)
    }

    /** The code drawn into a small PNG, Base64 encoded. */
    private fun captchaImage(code: String): String {
        val image = BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB)
        with(image.createGraphics()) {
            color = Color.WHITE
            fillRect(0, 0, 100, 40)
            color = Color.DARK_GRAY
            drawString(code, 20, 26)
            dispose()
        }
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    private fun pageSize(state: ServerState) = state.obj("config")["page_size"]?.asInt ?: 10

    private fun notices(call: Call, userId: Int) =
        call.state.list("notices").map { it.asJsonObject }.filter { it["user_id"].asInt == userId }
            .sortedByDescending { it["id"].asInt }

    fun register(server: ApiServer) = with(server) {
        route("/api/user/center_menu") { mapOf("list" to it.state.list("center_menu")) }

        route("/api/notice/no_read") { call ->
            val unread = notices(call, call.requireUser()["id"].asInt).filter { !it["read"].asBoolean }
            mapOf("count" to unread.size, "latest_notification" to unread.firstOrNull()?.let {
                mapOf("id" to it["id"], "title" to it["title"], "content" to it["content"],
                    "created_at" to it["created_at"].asString)
            })
        }

        route("/api/notice/list") { call ->
            val all = notices(call, call.requireUser()["id"].asInt)
            val (items, totalPages) = pageOf(all, call.int("page", 1), pageSize(call.state))
            mapOf("total_page" to totalPages, "list" to items)
        }

        // 视频消息带上它的视频（目录中的卡片）
        route("/api/notice/detail") { call ->
            val notice = notices(call, call.requireUser()["id"].asInt).firstOrNull { it["id"].asInt == call.int("id") }
                ?.also { it.addProperty("read", true) } ?: throw ApiError(1007, "消息不存在")
            notice.deepCopy().apply { notice["video_id"]?.let { add("video", VideoEndpoints.cards(call.state, listOf(it.asInt)).single()) } }
        }

        route("/api/notice/read_all") { call ->
            notices(call, call.requireUser()["id"].asInt).forEach { it.addProperty("read", true) }
            null
        }

        // 观看记录：play_progress 上传的 JSON 列表原样保存，video_history 原样返回
        route("/api/user/play_progress") { call ->
            call.state.obj("play_history").addProperty(call.requireUser()["id"].asString, call.str("info"))
            null
        }

        route("/api/user/video_history") { call ->
            mapOf("history" to (call.state.obj("play_history")[call.requireUser()["id"].asString]?.asString ?: ""))
        }

        route("/api/user/collect_list") { call ->
            val userId = call.requireUser()["id"].asInt
            val all = call.state.list("collects").map { it.asJsonObject }.filter { it["user_id"].asInt == userId }
                .sortedByDescending { it["id"].asInt }
            val (items, totalPages) = pageOf(all, call.int("page", 1), pageSize(call.state))
            mapOf("total_page" to totalPages, "list" to VideoEndpoints.cards(call.state, items.map { it["video_id"].asInt }))
        }

        route("/api/user/cancel_collect") { call ->
            val userId = call.requireUser()["id"].asInt
            val ids = com.google.gson.JsonParser.parseString(call.str("video_ids").ifEmpty { "[]" }).asJsonArray
                .map { it.asInt }.toSet()
            val collects = call.state.list("collects")
            collects.filter {
                it.asJsonObject["user_id"].asInt == userId && it.asJsonObject["video_id"].asInt in ids
            }.forEach { collects.remove(it) }
            null
        }

        route("/api/user/captcha") { call ->
            val id = ApiServer.newToken()
            val code = (1..4).map { "0123456789"[Random.nextInt(10)] }.joinToString("")
            call.state.obj("captchas").addProperty(id, code)
            mapOf("captchaId" to id, "captcha" to captchaImage(code))
        }

        route("/api/user/register") { call ->
            val state = call.state
            val code = state.obj("captchas").remove(call.str("captcha_id"))?.asString
            if (code == null || code != call.str("captcha")) throw ApiError(1003, "验证码错误")
            if (call.str("phone").length != 11) throw ApiError(1004, "请输入正确的手机号")
            if (call.str("password").length < 6) throw ApiError(1005, "密码至少6位")
            if (state.list("users").any { it.asJsonObject["phone"].asString == call.str("phone") }) {
                throw ApiError(1006, "该手机号已注册")
            }
            val id = state.nextId("users")
            val user = JsonObject().apply {
                addProperty("id", id)
                addProperty("phone", call.str("phone"))
                addProperty("password", call.str("password"))
                addProperty("avatar", "")
                addProperty("createdAt", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now() * 1000))
                addProperty("inviteCode", Integer.toHexString(0x100000 + id).uppercase())
                addProperty("nickname", "用户" + call.str("phone").takeLast(4))
                addProperty("status", 1)
                addProperty("point", 0)
                addProperty("balance", 0)
                addProperty("vip", 0)
                addProperty("vip_expire", "")
            }
            state.list("users").add(user)
            val token = ApiServer.newToken()
            state.sessions[token] = id
            userInfo(user, token)
        }

        route("/api/user/invite_records") { call ->
            val userId = call.requireUser()["id"].asInt
            val all = call.state.list("invite_records").map { it.asJsonObject }.filter { it["inviter_id"].asInt == userId }
                .sortedByDescending { it["invite_time"].asLong }
            mapOf("total" to all.size, "list" to pageOf(all, call.int("page_num", 1), pageSize(call.state)).first)
        }

        // 意见反馈记录：/api/video/feedback 存下的本人反馈，新的在前；标题取反馈类型的名称
        route("/api/user/feedback_records") { call ->
            val userId = call.requireUser()["id"].asInt
            val labels = call.state.list("feedback_types").associate { it.asJsonObject["value"].asString to it.asJsonObject["label"].asString }
            val all = call.state.list("feedbacks").mapIndexed { index, item ->
                val it = item.asJsonObject
                JsonObject().apply {
                    addProperty("id", index + 1)
                    addProperty("user_id", it["user_id"]?.asInt ?: 0)
                    addProperty("title", labels[it["type"]?.asString] ?: "意见反馈")
                    addProperty("content", it["content"].asString)
                    addProperty("video_id", it["video_id"]?.asInt ?: 0)
                    addProperty("created_at", it["created_at"].asLong)
                    addProperty("updated_at", it["created_at"].asLong)
                    addProperty("status", if (it.has("reply")) 1 else 0)
                    addProperty("reply", it["reply"]?.asString ?: "")
                    addProperty("reply_by", it["reply_by"]?.asString ?: "")
                    addProperty("reply_at", it["reply_at"]?.asLong ?: 0)
                    addProperty("uuid", "")
                }
            }.filter { it["user_id"].asInt == userId }.reversed()
            val (items, totalPages) = pageOf(all, call.int("page", 1), pageSize(call.state))
            mapOf("total_page" to totalPages, "list" to items)
        }

        route("/api/app/help_center") { mapOf("list" to it.state.list("help_center")) }

        // 我的追剧：/api/video/follow 记下的视频 id（按用户），新的在前
        route("/api/user/follow_list") { call ->
            val ids = call.state.obj("follows").getAsJsonArray(call.requireUser()["id"].asString)?.map { it.asInt } ?: emptyList()
            val videos = call.state.list("videos").map { it.asJsonObject }
            val all = ids.reversed().mapNotNull { id -> videos.firstOrNull { it["video_id"].asInt == id } }
            val (items, totalPages) = pageOf(all, call.int("page", 1), pageSize(call.state))
            mapOf("total_page" to totalPages, "list" to items.map { VideoEndpoints.card(it) })
        }

        // 求片：片名必填，按用户（未登录为 0）存下
        route("/api/user/ask_video") { call ->
            if (call.str("name").isBlank()) throw ApiError(1008, "请输入片名")
            call.state.list("video_asks").add(JsonObject().apply {
                addProperty("id", call.state.nextId("video_asks"))
                addProperty("user_id", call.userOrNull()?.get("id")?.asInt ?: 0)
                addProperty("name", call.str("name"))
                addProperty("content", call.str("content"))
                addProperty("created_at", now())
            })
            null
        }
    }
}
