// Stand-in for the hosted backend, which can't be had here. It is not the real service: a small HTTP
// server on 127.0.0.1 that the tests and the start command launch in place of it. It keeps tables in
// memory (PostgREST-style inserts and eq-filtered selects under /rest/v1, app_settings seeded from
// stubs/app_settings.json) and a plain sign-in under /auth/v1: it keeps the users it signed up, checks
// passwords, and "mails" a 6-digit code per email by printing it to its console and keeping it in
// its outbox.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class StandInBackend(settingsFile: File = File("stubs/app_settings.json")) {
    private class Account(val id: String, val email: String, var password: String, var confirmed: Boolean)

    val tables = mutableMapOf<String, MutableList<JSONObject>>()
    /** The last code mailed to each address. */
    val outbox = mutableMapOf<String, String>()
    private val accounts = mutableMapOf<String, Account>()
    private val sessions = mutableMapOf<String, Account>()
    private val random = SecureRandom()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        val seed = JSONArray(settingsFile.readText())
        tables["app_settings"] = (0 until seed.length()).map { seed.getJSONObject(it) }.toMutableList()
        server.createContext("/") { exchange ->
            val (status, body) = try {
                synchronized(this) { handle(exchange) }
            } catch (e: Exception) {
                400 to JSONObject().put("message", e.message ?: "Bad request")
            }
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange): Pair<Int, Any> {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val text = exchange.requestBody.bufferedReader().readText()
        val body = if (text.isBlank()) JSONObject() else JSONObject(text)
        return when {
            path.startsWith("/rest/v1/") -> table(exchange.requestMethod, path.removePrefix("/rest/v1/"), query, body)
            path.startsWith("/auth/v1/") -> auth(exchange, path.removePrefix("/auth/v1/"), body)
            else -> 404 to JSONObject().put("message", "Not found")
        }
    }

    private fun table(method: String, name: String, query: Map<String, String>, body: JSONObject): Pair<Int, Any> {
        val rows = tables.getOrPut(name) { mutableListOf() }
        // Only GET and POST are served; PostgREST also takes PATCH and DELETE, which this stub
        // refuses with 405.
        return when (method) {
            "GET" -> {
                // Only eq. filters are honoured, and select is dropped, so whole rows come back;
                // PostgREST also supports other operators such as gt and in, and returns only the
                // selected columns.
                val filters = query.filterKeys { it != "select" }.mapValues { it.value.removePrefix("eq.") }
                200 to JSONArray(rows.filter { row -> filters.all { (k, v) -> row.opt(k)?.toString() == v } })
            }
            "POST" -> {
                if (!body.has("id")) body.put("id", UUID.randomUUID().toString())
                rows.add(body)
                201 to JSONArray().put(body)
            }
            else -> 405 to JSONObject().put("message", "Method not allowed")
        }
    }

    private fun auth(exchange: HttpExchange, action: String, body: JSONObject): Pair<Int, Any> {
        val email = body.optString("email").trim().lowercase()
        return when (action) {
            "signup" -> {
                if (email.isBlank() || body.optString("password").length < 6) {
                    refuse("An email and a password of at least 6 characters are required")
                } else if (accounts[email]?.confirmed == true) {
                    refuse("User already registered")
                } else {
                    val account = Account(UUID.randomUUID().toString(), email, body.getString("password"), false)
                    accounts[email] = account
                    mail(email)
                    200 to JSONObject().put("id", account.id).put("email", email)
                }
            }
            "token" -> {
                val account = accounts[email]
                when {
                    account == null || account.password != body.optString("password") -> refuse("Invalid login credentials")
                    !account.confirmed -> refuse("Email not confirmed")
                    else -> session(account)
                }
            }
            "verify" -> {
                val account = accounts[email]
                if (account == null || outbox[email] == null || outbox[email] != body.optString("token")) {
                    refuse("Token has expired or is invalid")
                } else {
                    outbox.remove(email)
                    account.confirmed = true
                    session(account)
                }
            }
            "recover" -> {
                if (accounts.containsKey(email)) mail(email)
                200 to JSONObject()
            }
            "user" -> {
                val token = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
                val account = sessions[token] ?: return 401 to JSONObject().put("msg", "Not signed in")
                if (body.optString("password").length < 6) return refuse("Password should be at least 6 characters")
                account.password = body.getString("password")
                200 to JSONObject().put("id", account.id).put("email", account.email)
            }
            else -> 404 to JSONObject().put("msg", "Not found")
        }
    }

    private fun refuse(message: String) = 400 to JSONObject().put("msg", message)

    private fun mail(email: String) {
        val code = "%06d".format(random.nextInt(1_000_000))
        outbox[email] = code
        println("[stand-in backend] mail to $email: your code is $code")
    }

    private fun session(account: Account): Pair<Int, Any> {
        // Tokens here are random UUIDs with no expiry and no refresh token, kept until the server
        // stops; Supabase Auth returns expiring JWT access tokens together with a refresh_token.
        val token = UUID.randomUUID().toString()
        sessions[token] = account
        return 200 to JSONObject().put("access_token", token).put("token_type", "bearer")
            .put("user", JSONObject().put("id", account.id).put("email", account.email))
    }
}
