// Stands in for the app's API server (see ApiServer.kt): the endpoints of the "my" area
// (register with an image captcha, notices, favourites, history, follows, feedback, help, invites).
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

    fun register(server: ApiServer) = with(server) {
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
    }
}
