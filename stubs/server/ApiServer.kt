// Stands in for the app's API server (not available): a small HTTP server on this machine that
// answers the app's endpoints from in-memory state seeded by stubs/server/seed.json, and every image
// path (.png, .jpg) with one placeholder image, stubs/server/placeholder.png.
// Every answer is the BaseModel envelope {code, msg, data} as JSON, sent Base64-encoded (the
// encoding ImageLoader.decode reads). Requests are POSTs with a JSON body of parameters; the login
// token comes in the "token" header.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID

/** A refused call: answered with this code and message instead of data. */
class ApiError(val code: Int, message: String) : Exception(message)

/** One request: its JSON parameters, its token and the server state. */
class Call(val params: JsonObject, val token: String?, val state: ServerState) {
    fun str(name: String): String = params.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    fun int(name: String, default: Int = 0): Int =
        params.get(name)?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull()?.toInt() ?: default

    fun has(name: String): Boolean = params.has(name) && !params.get(name).isJsonNull

    fun userOrNull(): JsonObject? = token?.let { state.sessions[it] }?.let { id -> state.user(id) }

    /** The logged-in user; a missing or unknown token is refused. */
    fun requireUser(): JsonObject = userOrNull() ?: throw ApiError(401, "请先登录")
}

/** The in-memory state: the seed file's JSON tree plus the sessions; [image] answers image paths. */
class ServerState(val data: JsonObject, val image: ByteArray) {
    val sessions = HashMap<String, Int>()

    fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }
    fun obj(name: String): JsonObject = data.getAsJsonObject(name) ?: JsonObject().also { data.add(name, it) }

    fun user(id: Int): JsonObject? = list("users").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }

    /** The next id of a stored list (largest id + 1). */
    fun nextId(name: String): Int = (list(name).maxOfOrNull { it.asJsonObject["id"].asInt } ?: 0) + 1

    companion object {
        /** The seed file, plus each area's seed-<area>.json and placeholder.png beside it. */
        fun load(file: File): ServerState {
            val data = JsonParser.parseString(file.readText()).asJsonObject
            file.absoluteFile.parentFile.listFiles { f -> f.name.startsWith("seed-") && f.name.endsWith(".json") }
                ?.sorted()?.forEach { part ->
                    JsonParser.parseString(part.readText()).asJsonObject.entrySet().forEach { (k, v) -> data.add(k, v) }
                }
            return ServerState(data, File(file.absoluteFile.parentFile, "placeholder.png").readBytes())
        }
    }
}

/** One page of [items] (pages count from 1) and the page count. */
fun <T> pageOf(items: List<T>, page: Int, pageSize: Int): Pair<List<T>, Int> {
    val totalPages = (items.size + pageSize - 1) / pageSize
    val from = ((page.coerceAtLeast(1) - 1) * pageSize).coerceAtMost(items.size)
    return items.subList(from, (from + pageSize).coerceAtMost(items.size)) to totalPages
}

class ApiServer(port: Int, val state: ServerState) {
    private val gson = Gson()
    private val routes = HashMap<String, (Call) -> Any?>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = http.address.port

    /** This server's own address, e.g. http://127.0.0.1:8080/. */
    val url: String get() = "http://${http.address.address.hostAddress}:$port/"

    init {
        http.createContext("/") { exchange -> handle(exchange) }
        Endpoints.register(this)
        MainEndpoints.register(this)
        HomeEndpoints.register(this)
        MyEndpoints.register(this)
        PreviewSearchEndpoints.register(this)
        FinanceEndpoints.register(this)
        VideoEndpoints.register(this)
        FindEndpoints.register(this)
    }

    /** Serves [path] (e.g. "/api/user/info"); the handler's result becomes the envelope's data. */
    fun route(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
    }

    fun start(): ApiServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.lowercase()
        if (path.endsWith(".png") || path.endsWith(".jpg")) {
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, state.image.size.toLong())
            exchange.responseBody.use { it.write(state.image) }
            return
        }
        val envelope = JsonObject()
        try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val params = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
            val handler = routes[exchange.requestURI.path] ?: throw ApiError(404, "接口不存在")
            val data = synchronized(state) {
                handler(Call(params, exchange.requestHeaders.getFirst("token"), state))
            }
            envelope.addProperty("code", 200)
            envelope.addProperty("msg", "success")
            envelope.add("data", if (data is JsonElement) data else gson.toJsonTree(data) ?: JsonNull.INSTANCE)
        } catch (e: ApiError) {
            envelope.addProperty("code", e.code)
            envelope.addProperty("msg", e.message)
            envelope.add("data", JsonNull.INSTANCE)
        } catch (e: Exception) {
            envelope.addProperty("code", 500)
            envelope.addProperty("msg", "服务器错误: ${e.message}")
            envelope.add("data", JsonNull.INSTANCE)
        }
        val bytes = encode(gson.toJson(envelope)).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The response encoding the app decodes (ImageLoader.decode). */
        fun encode(json: String): String = Base64.getEncoder().encodeToString(json.toByteArray(Charsets.UTF_8))

        fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

        /** Port from "yqs.server.port" (8080; 0 = any free port), data from "yqs.server.data". */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("yqs.server.port", "8080").toInt()
            val data = File(System.getProperty("yqs.server.data", "stubs/server/seed.json"))
            val server = ApiServer(port, ServerState.load(data)).start()
            println("API server on ${server.url}")
        }
    }
}
