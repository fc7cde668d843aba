// Stand-in for the app's API server (a game platform's server): the JDK's HttpServer on loopback,
// answering from stubs/api-data.json; gift codes are handed out once.
package apiserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object ApiServer {
    fun start(): String {
        val data = JsonParser.parseString(File("stubs/api-data.json").readText()).asJsonObject
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val query = exchange.requestURI.query.split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
            val game = data.getAsJsonObject("games").getAsJsonObject(query["gid"])
            val codes = data.getAsJsonObject("gifts").getAsJsonArray(query["id"])
            val result: Any = when (exchange.requestURI.path) { // the data, or the message of a refusal
                "/game/nav" -> game?.get("nav") ?: "游戏不存在"
                "/game/detail" -> game?.get("detail") ?: "游戏不存在"
                "/gift/code" -> if (codes == null) "礼包不存在" else if (codes.isEmpty) "礼包码已领完" else codes.remove(0)
                "/small/delete" -> if (data.getAsJsonArray("smalls").remove(JsonPrimitive(query["uid"]))) JsonPrimitive(true) else "小号不存在"
                else -> "接口不存在"
            }
            val body = JsonObject().apply {
                addProperty("code", if (result is JsonElement) 1 else 0)
                addProperty("message", result as? String ?: "")
                if (result is JsonElement) add("data", result)
            }.toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        return "http://${server.address.hostString}:${server.address.port}/"
    }
}
