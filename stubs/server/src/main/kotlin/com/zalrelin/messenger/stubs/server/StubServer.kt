// Stand-in for the app's own server: an HTTP server on loopback (the JDK's com.sun.net.httpserver)
// that answers POST /graphql (Apollo's operations and the older Retrofit calls, which post the same
// kind of JSON body) from its ServerData, stores and serves media at /media, and takes Twilio's voice
// webhook at /twilio/voice.
package com.zalrelin.messenger.stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A running stand-in server. Start one with [start], point the app at [url] (the app's API and
 * media hosts both), seed [data] through its add* functions, and [stop] it when done.
 */
class StubServer private constructor(
    val data: ServerData,
    private val http: HttpServer,
    private val executor: ExecutorService,
) {
    /** "http://127.0.0.1:PORT", with no trailing slash. */
    val url: String = "http://127.0.0.1:${http.address.port}"

    init {
        http.createContext("/graphql") { exchange -> respond(exchange) { graphql(exchange) } }
        http.createContext("/media") { exchange -> respond(exchange) { media(exchange) } }
        http.createContext("/twilio/voice") { exchange -> respond(exchange) { twilioVoice(exchange) } }
        http.createContext("/") { exchange -> respond(exchange) { Reply.text(404, "Not found") } }
        http.executor = executor
        http.start()
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    private class Reply(val status: Int, val contentType: String, val body: ByteArray, val cookies: List<String> = emptyList()) {
        companion object {
            fun json(value: Any?, cookies: List<String> = emptyList()) =
                Reply(200, "application/json; charset=utf-8", GSON.toJson(value).toByteArray(), cookies)

            fun text(status: Int, text: String) = Reply(status, "text/plain; charset=utf-8", text.toByteArray())
        }
    }

    private fun respond(exchange: HttpExchange, handle: () -> Reply) {
        exchange.use {
            val reply = try {
                synchronized(data) { handle() }
            } catch (e: Exception) {
                Reply.text(500, e.toString())
            }
            reply.cookies.forEach { exchange.responseHeaders.add("Set-Cookie", it) }
            exchange.responseHeaders.set("Content-Type", reply.contentType)
            exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
        }
    }

    /** The sign-in token: the "at" cookie the app keeps, or an Authorization bearer token. */
    private fun token(exchange: HttpExchange): String? {
        val cookie = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(";") }
            .map { it.trim() }
            .firstOrNull { it.startsWith("at=") }
            ?.removePrefix("at=")
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        return listOfNotNull(cookie, bearer).firstOrNull { it in data.sessions }
    }

    private fun graphql(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "POST") return Reply.text(405, "POST a GraphQL request")
        val request = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
        val document = request.get("query")?.takeIf { it.isJsonPrimitive }?.asString
            ?: return Reply.json(mapOf("errors" to listOf(mapOf("message" to "The request has no query document"))))
        @Suppress("UNCHECKED_CAST")
        val variables = (request.get("variables")?.let(::plain) as Map<String, Any?>?).orEmpty()
        val operationName = request.get("operationName")?.takeIf { it.isJsonPrimitive }?.asString

        val caller = Caller(data, token(exchange), url)
        val resolvers = Resolvers(caller)
        val execution = Shaper(resolvers.query, resolvers.mutation).execute(document, operationName, variables)
        return Reply.json(execution.toResponse(), caller.setCookies)
    }

    /**
     * POST /twilio/voice: Twilio's voice webhook, told of a call the app dials (a form of its CallSid and the app's
     * parameters): the voice call placed with that uuid learns the SID of this device's leg.
     */
    private fun twilioVoice(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "POST") return Reply.text(405, "POST Twilio's call parameters")
        val form = exchange.requestBody.readBytes().decodeToString().split("&").filter { "=" in it }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val call = data.calls.voiceCalls.firstOrNull { it.uuid == form["uuid"] } ?: return Reply.text(404, "No call ${form["uuid"]}")
        call.deviceCallSid = form["CallSid"]
        return Reply(200, "text/xml; charset=utf-8", "<Response/>".toByteArray())
    }

    /** POST /media (multipart, part "media") stores bytes; GET /media/ID[/thumbnail or /view/NAME, any query] serves them. */
    private fun media(exchange: HttpExchange): Reply {
        val segments = exchange.requestURI.path.split("/").filter { it.isNotEmpty() }
        return when {
            exchange.requestMethod == "POST" && segments.size == 1 -> upload(exchange)
            exchange.requestMethod == "GET" && segments.size >= 2 -> {
                val media = data.media[segments[1]] ?: return Reply.text(404, "No media ${segments[1]}")
                Reply(200, media.contentType, media.bytes)
            }
            else -> Reply.text(404, "Not found")
        }
    }

    private fun upload(exchange: HttpExchange): Reply {
        if (token(exchange) == null) return Reply.text(401, "Not authenticated")
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return Reply.text(400, "Expected a multipart body")
        val part = Multipart.parts(exchange.requestBody.readBytes(), boundary).firstOrNull { it.name == "media" }
            ?: return Reply.text(400, "The multipart body has no \"media\" part")
        val media = data.addMedia(part.bytes, part.contentType ?: "application/octet-stream")
        return Reply.json(mapOf("mediaId" to media.id, "url" to "$url/media/${media.id}", "thumbUrl" to "$url/media/${media.id}/thumbnail"))
    }

    companion object {
        private val GSON = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        /** Starts a server on a free loopback port (or [port]) over [data]. */
        fun start(data: ServerData = ServerData(), port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return StubServer(data, http, Executors.newFixedThreadPool(4))
        }

        /** JSON to plain Kotlin values: maps, lists, strings, booleans, Int/Long/Double, null. */
        private fun plain(element: JsonElement): Any? = when {
            element.isJsonNull -> null
            element.isJsonObject -> element.asJsonObject.entrySet().associate { (key, value) -> key to plain(value) }
            element.isJsonArray -> element.asJsonArray.map(::plain)
            element.asJsonPrimitive.isBoolean -> element.asBoolean
            element.asJsonPrimitive.isNumber -> element.asBigDecimal.let { number ->
                when {
                    number.stripTrailingZeros().scale() > 0 -> number.toDouble()
                    number.abs() <= Int.MAX_VALUE.toBigDecimal() -> number.toInt()
                    else -> number.toLong()
                }
            }
            else -> element.asString
        }
    }
}

/** A minimal multipart/form-data reader: the parts' names, content types and bytes. */
internal object Multipart {
    class Part(val name: String?, val contentType: String?, val bytes: ByteArray)

    fun parts(body: ByteArray, boundary: String): List<Part> {
        // ISO-8859-1 maps each byte to one char, so indexes in the string are indexes in the bytes.
        val text = String(body, Charsets.ISO_8859_1)
        val delimiter = "--$boundary"
        return text.split(delimiter)
            .drop(1)
            .takeWhile { !it.startsWith("--") }
            .mapNotNull { raw ->
                val headerEnd = raw.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
                val headers = raw.substring(0, headerEnd).lines().map { it.trim() }.filter { it.isNotEmpty() }
                val content = raw.substring(headerEnd + 4).removeSuffix("\r\n")
                val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }
                val name = disposition?.let { Regex("(?<![a-z])name=\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
                val type = headers.firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }?.substringAfter(":")?.trim()
                Part(name, type, content.toByteArray(Charsets.ISO_8859_1))
            }
    }
}
