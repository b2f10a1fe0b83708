// Stands in for the Melvovan app's backend (and its admin web): a small local HTTP server that
// serves every endpoint of melvovan.api.Api from in-memory state seeded by stubs/backend/seed.json.
package backend

import com.google.gson.*
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.*
import java.util.concurrent.Executors

/** An error answer: {"statusCode": code, "error": {"message": [message]}}, as the app's ApiCallHelper reads it. */
class Fail(val code: Int, message: String) : RuntimeException(message)

/** A non-JSON answer (the web pages, the W-2 PDF, uploaded files). */
class Raw(val type: String, val bytes: ByteArray)

/** One uploaded file part of a multipart request. */
class Upload(val field: String, val filename: String, val type: String, val bytes: ByteArray)

class Req(val method: String, val path: String, val query: Map<String, List<String>>, val headers: Map<String, List<String>>, val body: ByteArray, val type: String) {
    var params: Map<String, String> = emptyMap()
    var user: JsonObject? = null
    var token: String? = null
    val uid: String get() = user?.get("id")?.asString ?: throw Fail(401, "Unauthorized")
    val form = LinkedHashMap<String, MutableList<String>>()
    val files = ArrayList<Upload>()
    val json: JsonObject by lazy {
        if (type.startsWith("multipart/") || body.isEmpty()) JsonObject()
        else runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrElse { throw Fail(400, "Malformed JSON body") }
    }
    init { if (type.startsWith("multipart/")) Multipart.parse(this) }

    fun p(name: String) = params.getValue(name)
    fun q(name: String): String? = query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
    fun qs(name: String): List<String> = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotEmpty() }
    fun qi(name: String, def: Int) = q(name)?.toIntOrNull() ?: def
    /** A body field (JSON or multipart text part) as text; null when absent or JSON null. */
    fun b(name: String): String? = form[name]?.firstOrNull() ?: json.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    /** A required body field; 422 with "<name> is required" when missing or blank. */
    fun need(name: String): String = b(name)?.takeIf { it.isNotBlank() } ?: throw Fail(422, "${name.replace('_', ' ')} is required")
    fun bool(name: String): Boolean? = b(name)?.toBooleanStrictOrNull()
    fun file(vararg names: String): Upload? = files.firstOrNull { it.field in names }
}

/** Minimal multipart/form-data reader: text parts into Req.form, file parts into Req.files. */
object Multipart {
    fun parse(r: Req) {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(r.type)?.groupValues?.get(1) ?: return
        val raw = String(r.body, Charsets.ISO_8859_1)
        for (chunk in raw.split("--$boundary").drop(1)) {
            if (chunk.startsWith("--")) break
            val split = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: continue
            val head = chunk.substring(0, split)
            val content = chunk.substring(split + 4).removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val ctype = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(head)?.groupValues?.get(1)?.trim() ?: "application/octet-stream"
            val bytes = content.toByteArray(Charsets.ISO_8859_1)
            if (filename != null) r.files += Upload(name, filename, ctype, bytes)
            else r.form.getOrPut(name) { ArrayList() } += String(bytes, Charsets.UTF_8)
        }
    }
}

class Route(val method: String, val parts: List<String>, val open: Boolean, val handler: (Req) -> Any?) {
    val literals = parts.count { !it.startsWith("{") }
    fun match(method: String, segs: List<String>): Map<String, String>? {
        if (method != this.method || segs.size != parts.size) return null
        val out = HashMap<String, String>()
        for (i in parts.indices) {
            if (parts[i].startsWith("{")) out[parts[i].trim('{', '}')] = segs[i]
            else if (parts[i] != segs[i]) return null
        }
        return out
    }
}

object Backend {
    val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val routes = ArrayList<Route>()
    private var server: HttpServer? = null
    private var baseUrl: String? = null
    private var counter = 1000

    /** Everything the backend holds: collections (JSON arrays of records) and settings, as seeded and then changed by requests. */
    lateinit var state: JsonObject
        private set
    /** Issued bearer tokens -> user id. */
    val tokens = LinkedHashMap<String, String>()
    /** Uploaded files by id, served at <base>files/<id>. */
    val uploads = LinkedHashMap<String, Upload>()
    /** Every request handled, "METHOD path", newest last. */
    val log: MutableList<String> = Collections.synchronizedList(ArrayList())

    init {
        reset()
        AuthRoutes.register(); WorkRoutes.register(); MoneyRoutes.register(); WebRoutes.register()
    }

    fun url(): String = (System.getenv("MELVOVAN_BACKEND_URL")?.takeIf { it.isNotBlank() } ?: "http://127.0.0.1:8089/").let { if (it.endsWith("/")) it else "$it/" }

    /** Starts the server once per JVM (later calls return the same URL); the base URL the app should use. */
    @Synchronized
    fun start(): String {
        baseUrl?.let { return it }
        val base = url()
        val uri = URI(base)
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", if (uri.port > 0) uri.port else 80), 0)
        val prefix = uri.path.ifEmpty { "/" }
        s.createContext("/") { ex -> serve(ex, prefix) }
        s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.start()
        server = s
        baseUrl = base
        sntp(if (uri.port > 0) uri.port else 123)
        return base
    }

    /** The app's time host: a tiny SNTP server (RFC 4330) on the backend's port number over UDP, answering with this machine's clock. */
    private var ntp: java.net.DatagramSocket? = null
    private fun sntp(port: Int) = java.net.DatagramSocket(InetSocketAddress("127.0.0.1", port)).also { ntp = it }.let { socket ->
        Thread({
            while (!socket.isClosed) runCatching {
                val p = java.net.DatagramPacket(ByteArray(48), 48).also { socket.receive(it) }
                val now = System.currentTimeMillis()
                val answer = java.nio.ByteBuffer.allocate(48).put(0x1C).put(1) // LI 0, version 3, mode 4 (server); stratum 1
                for (at in intArrayOf(16, 24, 32, 40)) answer.putInt(at, (now / 1000 + 2_208_988_800L).toInt()).putInt(at + 4, ((now % 1000) * 0x100000000L / 1000).toInt())
                socket.send(java.net.DatagramPacket(answer.array(), 48, p.socketAddress))
            }
        }, "sntp").apply { isDaemon = true }.start()
    }

    @Synchronized
    fun stop() { server?.stop(0); server = null; baseUrl = null; ntp?.close() }

    /** Back to the seed: state, tokens, uploads and log. */
    @Synchronized
    fun reset() {
        // Seed dates are written relative to today: $D+n is the date n days away, $Y+n the year n
        // years away (one digit, so "$Y-01-01" is January 1st of this year).
        val cal = { f: Int, n: String -> Calendar.getInstance().apply { add(f, n.ifEmpty { "0" }.toInt()) }.time }
        // $BASE is the backend's own base URL (for seeded file links).
        val text = Regex("\\$(?:D([+-]\\d+)?|Y([+-]\\d(?!\\d))?)").replace(seedText()) { m ->
            if (m.value.startsWith("\$D")) fmt("yyyy-MM-dd", cal(Calendar.DATE, m.groupValues[1]), TimeZone.getDefault().id) else fmt("yyyy", cal(Calendar.YEAR, m.groupValues[2]))
        }.replace("\$BASE", url())
        state = JsonParser.parseString(text).asJsonObject
        tokens.clear(); uploads.clear(); log.clear()
    }

    private fun seedText(): String {
        val f = listOf("stubs/backend/seed.json", "../stubs/backend/seed.json", "seed.json").map(::File).firstOrNull { it.isFile }
        return f?.readText() ?: Backend::class.java.getResource("/seed.json")?.readText() ?: error("stubs/backend/seed.json not found")
    }

    fun on(method: String, path: String, open: Boolean = false, handler: (Req) -> Any?) {
        routes += Route(method, path.split('/'), open, handler)
    }

    /** Issues a new token for a user. */
    fun issue(userId: String): String = ("tok-" + UUID.randomUUID()).also { tokens[it] = userId }

    private fun serve(ex: HttpExchange, prefix: String) {
        var code = 200
        var type = "application/json; charset=utf-8"
        var out: ByteArray
        try {
            val raw = ex.requestURI.rawPath
            val path = raw.removePrefix(prefix).removePrefix("/").trimEnd('/')
            val query = LinkedHashMap<String, MutableList<String>>()
            ex.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
                val (k, v) = it.split('=', limit = 2).let { p -> p[0] to p.getOrElse(1) { "" } }
                query.getOrPut(dec(k)) { ArrayList() } += dec(v)
            }
            val req = Req(ex.requestMethod, path, query, ex.requestHeaders, ex.requestBody.readBytes(), ex.requestHeaders.getFirst("Content-Type") ?: "")
            log += "${req.method} $path"
            val segs = path.split('/').map(::dec)
            val (route, params) = routes.mapNotNull { r -> r.match(req.method, segs)?.let { r to it } }.maxByOrNull { it.first.literals }
                ?: throw Fail(404, "No route for ${req.method} /$path")
            req.params = params
            synchronized(this) {
                val headerTokens = ex.requestHeaders["Authorization"].orEmpty().map { it.removePrefix("Bearer ").trim() }
                req.token = headerTokens.firstOrNull { it in tokens }
                req.user = req.token?.let { t -> users().firstOrNull { it["id"].asString == tokens[t] } }
                if (!route.open && req.user == null) throw Fail(401, "Unauthorized")
                when (val result = route.handler(req)) {
                    is Raw -> { type = result.type; out = result.bytes }
                    else -> out = gson.toJson(JsonObject().apply { add("data", clean(gson.toJsonTree(result))) }).toByteArray()
                }
            }
        } catch (f: Fail) {
            code = f.code
            out = error(f.code, f.message ?: "Error")
        } catch (e: Exception) {
            code = 500
            out = error(500, e.toString())
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun error(code: Int, message: String) = gson.toJson(JsonObject().apply {
        addProperty("statusCode", code)
        add("error", JsonObject().apply { add("message", JsonArray().apply { add(message) }) })
    }).toByteArray()

    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")

    // ---- the store ----

    fun all(name: String): JsonArray = state.getAsJsonArray(name) ?: JsonArray().also { state.add(name, it) }
    fun users(): List<JsonObject> = all("users").map { it.asJsonObject }
    /** Records of a collection that belong to the signed-in nurse ("_owner") or to everyone (no owner). */
    fun mine(r: Req, name: String): List<JsonObject> = all(name).map { it.asJsonObject }.filter { o -> o["_owner"]?.asString.let { it == null || it == r.uid } }
    fun find(r: Req, name: String, id: String, key: String = "id"): JsonObject =
        mine(r, name).firstOrNull { it[key]?.takeIf { v -> !v.isJsonNull }?.asString == id } ?: throw Fail(404, "${name.trimEnd('s').replace('_', ' ')} not found")
    /** Adds a record owned by the signed-in nurse; gives it an id under key when it has none. */
    fun add(r: Req?, name: String, o: JsonObject, key: String = "id"): JsonObject {
        if (!o.has(key)) o.addProperty(key, newId(name))
        if (r?.user != null) o.addProperty("_owner", r.uid)
        all(name).add(o)
        return o
    }
    fun remove(name: String, o: JsonObject) { all(name).remove(o) }
    fun newId(prefix: String) = "${prefix.take(3)}-${++counter}"

    /** A deep copy without the private "_" keys. */
    fun clean(e: JsonElement): JsonElement = when {
        e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().filter { !it.key.startsWith("_") }.forEach { (k, v) -> o.add(k, clean(v)) } }
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(clean(it)) } }
        else -> e
    }

    fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, gson.toJsonTree(v)) } }
    fun msg(text: String) = obj("message" to text)
    fun arr(items: Iterable<JsonElement>) = JsonArray().also { a -> items.forEach { a.add(it) } }

    /** PaginationResponse over a list: count, next/previous page URLs (null at the ends), results. */
    fun page(r: Req, items: List<JsonElement>, page: Int = r.qi("page", 1), limit: Int = r.qi("limit", 10)): JsonObject {
        val p = page.coerceAtLeast(1); val l = limit.coerceAtLeast(1)
        val link = { n: Int -> "${baseUrl ?: url()}${r.path}?page=$n&limit=$l" }
        return obj("count" to items.size, "next" to (if (p * l < items.size) link(p + 1) else null),
            "previous" to (if (p > 1) link(p - 1) else null)).also { it.add("results", arr(items.drop((p - 1) * l).take(l))) }
    }
    /** The same over offset/limit. */
    fun offsetPage(r: Req, items: List<JsonElement>) = page(r, items, r.qi("offset", 0) / r.qi("limit", 10).coerceAtLeast(1) + 1)

    fun str(o: JsonObject, key: String): String? = o[key]?.takeIf { it.isJsonPrimitive }?.asString
    fun num(o: JsonObject, key: String): Double = str(o, key)?.toDoubleOrNull() ?: 0.0
    fun money(v: Double) = String.format(Locale.US, "%.2f", v)

    fun fmt(pattern: String, date: Date = Date(), zone: String = "UTC"): String = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone(zone) }.format(date)
    fun now() = fmt("yyyy-MM-dd HH:mm:ss")
    fun today() = fmt("yyyy-MM-dd")
    fun parse(pattern: String, text: String?): Date? = text?.let { runCatching { SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it) }.getOrNull() }

    /** Keeps a stored upload and gives the URL it is served at. */
    fun keep(u: Upload): String { val id = newId("file") + "-" + u.filename.replace(Regex("[^A-Za-z0-9._-]"), "_"); uploads[id] = u; return "${baseUrl ?: url()}files/$id" }

    @JvmStatic
    fun main(args: Array<String>) {
        println("Melvovan backend stand-in at ${start()}")
        Thread.currentThread().join()
    }
}

fun main() = Backend.main(emptyArray())
