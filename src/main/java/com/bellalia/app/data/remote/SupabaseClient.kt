package com.bellalia.app.data.remote

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client of the hosted backend's HTTP+JSON API: tables under /rest/v1 (PostgREST style) and auth
 * under /auth/v1. The base URL and key are settings, read from the system properties
 * bellalia.backend.url and bellalia.backend.key; with no URL every call fails and callers keep
 * their defaults. Every call blocks on the IO dispatcher, never on the main thread, and returns on
 * the main thread.
 */
object SupabaseClient {
    var baseUrl: String = System.getProperty("bellalia.backend.url").orEmpty()
    var apiKey: String = System.getProperty("bellalia.backend.key").orEmpty()

    /** The signed-in user's id, set by signing in or by verifying a code; null when signed out. */
    var currentUserId: String? = null
        private set
    private var accessToken: String? = null

    /** The app_settings row with this key, or null when there is none. */
    suspend fun fetchAppSetting(key: String): Result<JSONObject?> = call {
        val rows = JSONArray(request("GET", "/rest/v1/app_settings?key=eq.${encode(key)}&select=*"))
        rows.optJSONObject(0)
    }

    suspend fun submitDepositRequest(
        userId: String,
        method: String,
        amount: Double,
        recipientNumber: String,
        transactionId: String,
        proofUrl: String?
    ): Result<JSONObject> = insert(
        "deposits",
        JSONObject()
            .put("user_id", userId)
            .put("method", method)
            .put("amount", amount)
            .put("recipient_number", recipientNumber)
            .put("transaction_id", transactionId)
            .put("proof_url", proofUrl ?: JSONObject.NULL)
            .put("status", "pending")
    )

    suspend fun requestWithdrawal(
        userId: String,
        method: String,
        amount: Double,
        accountNumber: String,
        accountHolder: String
    ): Result<JSONObject> = insert(
        "withdrawals",
        JSONObject()
            .put("user_id", userId)
            .put("method", method)
            .put("amount", amount)
            .put("account_number", accountNumber)
            .put("account_holder", accountHolder)
            .put("status", "pending")
    )

    /** Creates the account; the backend mails a 6-digit code that verifyOtp takes. */
    suspend fun signUp(
        email: String,
        password: String,
        fullName: String,
        phone: String,
        referralCode: String?
    ): Result<Unit> = call {
        val data = JSONObject().put("full_name", fullName).put("phone", phone)
            .put("referral_code", referralCode ?: JSONObject.NULL)
        request("POST", "/auth/v1/signup", JSONObject().put("email", email).put("password", password).put("data", data))
        Unit
    }

    suspend fun signIn(email: String, password: String): Result<String> = call {
        startSession(request("POST", "/auth/v1/token?grant_type=password",
            JSONObject().put("email", email).put("password", password)))
    }

    /** Checks a mailed code; type is "signup" or "recovery". A right code signs the user in. */
    suspend fun verifyOtp(email: String, token: String, type: String = "signup"): Result<String> = call {
        startSession(request("POST", "/auth/v1/verify",
            JSONObject().put("type", type).put("email", email).put("token", token)))
    }

    /** Mails a recovery code to the address. */
    suspend fun sendPasswordReset(email: String): Result<Unit> = call {
        request("POST", "/auth/v1/recover", JSONObject().put("email", email))
        Unit
    }

    /** Sets a new password for the signed-in user. */
    suspend fun updatePassword(newPassword: String): Result<Unit> = call {
        request("PUT", "/auth/v1/user", JSONObject().put("password", newPassword))
        Unit
    }

    fun signOut() {
        currentUserId = null
        accessToken = null
    }

    private suspend fun insert(table: String, row: JSONObject): Result<JSONObject> = call {
        JSONArray(request("POST", "/rest/v1/$table", row)).getJSONObject(0)
    }

    private fun startSession(body: String): String {
        val session = JSONObject(body)
        accessToken = session.getString("access_token")
        return session.getJSONObject("user").getString("id").also { currentUserId = it }
    }

    /** Runs the request on the IO dispatcher and hands its result back on the main thread. */
    private suspend fun <T> call(block: () -> T): Result<T> =
        withContext(Dispatchers.Main.immediate) { withContext(Dispatchers.IO) { runCatching(block) } }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    /** Sends the request and returns the body; a status of 400 or more throws the backend's message. */
    private fun request(method: String, path: String, body: JSONObject? = null): String {
        val connection = URL(baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 5000
            connection.readTimeout = 10000
            connection.setRequestProperty("apikey", apiKey)
            connection.setRequestProperty("Authorization", "Bearer ${accessToken ?: apiKey}")
            connection.setRequestProperty("Prefer", "return=representation")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val ok = connection.responseCode < 400
            val text = (if (ok) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (!ok) {
                val error = runCatching { JSONObject(text) }.getOrNull()
                throw IllegalStateException(
                    error?.optString("msg")?.ifBlank { null }
                        ?: error?.optString("message")?.ifBlank { null }
                        ?: "Request failed (${connection.responseCode})"
                )
            }
            return text
        } finally {
            connection.disconnect()
        }
    }
}
