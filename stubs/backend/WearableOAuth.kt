// Part of the backend stand-in (see BackendStub.kt): stands in for the OAuth side of the Fitbit and
// Whoop servers (their sign-in page and tokens), which the app reaches through FitbitAuthView /
// WhoopAuthView and the main server's token exchange.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

/**
 * One wearable maker's authorization server: the app registered with it (client id and redirect,
 * from the seed's `wearableApps`), the sign-in page that gives a one-time code for a new wearable
 * account, the code exchange (with the PKCE check when the page was asked with a challenge),
 * refresh, and the access tokens the data API accepts. Which account each user linked is kept too.
 */
class WearableOAuth(private val provider: String, seed: SeedData) {

    private class Grant(val member: Long, val scope: String, val challenge: String?, val expiresAt: Long)

    private class Token(val member: Long, val scope: String, var expiresAt: Long)

    private val app: JsonObject = seed.find("wearableApps", "provider", provider)
        ?: throw IllegalArgumentException("No $provider app in the seed's wearableApps")
    private val clientId = app.text("clientId")
    private val redirectUri = app.text("redirectUri")
    private val name = app.text("name")

    private val random = SecureRandom()
    private var lastMember = 10_000L + random.nextInt(90_000)
    private val codes = HashMap<String, Grant>()
    private val accessTokens = HashMap<String, Token>()
    private val refreshTokens = HashMap<String, Token>()
    private val linked = HashMap<String, Long>()

    /**
     * The sign-in page for the query of an authorization request (client_id, response_type=code,
     * redirect_uri when given, scope, state, and with [pkce] code_challenge + S256): it shows what
     * the app asks for, with an Allow link to the app's redirect carrying a new code and a Deny
     * link carrying access_denied.
     */
    fun authorizePage(call: StubCall, pkce: Boolean): StubReply {
        val query = call.query
        if (query["client_id"] != clientId) throw StubHttpError(400, "Unknown client_id")
        if (query["response_type"] != "code") throw StubHttpError(400, "response_type must be code")
        val redirect = query["redirect_uri"] ?: redirectUri
        if (redirect != redirectUri) throw StubHttpError(400, "redirect_uri is not registered")
        val challenge = query["code_challenge"]
        if (pkce && (challenge.isNullOrBlank() || query["code_challenge_method"] != "S256")) {
            throw StubHttpError(400, "code_challenge with code_challenge_method S256 is required")
        }
        val scope = query["scope"].orEmpty()
        val state = query["state"]?.let { "&state=" + encode(it) }.orEmpty()
        val code = token(24)
        codes[code] = Grant(++lastMember, scope, challenge, now() + 10 * 60_000)
        val allow = "$redirect?code=$code$state"
        val deny = "$redirect?error=access_denied$state"
        val html = """
            <!DOCTYPE html>
            <html><head><title>$name</title></head><body>
            <h1>$name</h1>
            <p>Pura asks to read: ${scope.split(' ', '+').filter { it.isNotBlank() }.joinToString(", ")}</p>
            <a id="allow" href="$allow">Allow</a>
            <a id="deny" href="$deny">Deny</a>
            </body></html>
        """.trimIndent()
        return StubReply(body = html, contentType = "text/html; charset=utf-8")
    }

    /**
     * Exchanges a code from the sign-in page for tokens of its wearable account and links that
     * account to [user]; [verifier] must match the page's challenge when one was given.
     */
    fun exchange(user: StubUser, code: String, verifier: String?): JsonObject {
        val grant = codes.remove(code)?.takeIf { now() <= it.expiresAt }
            ?: throw StubHttpError(400, "Invalid or expired authorization code")
        if (grant.challenge != null) {
            val digest = MessageDigest.getInstance("SHA-256").digest(verifier.orEmpty().toByteArray(Charsets.US_ASCII))
            if (Base64.getUrlEncoder().withoutPadding().encodeToString(digest) != grant.challenge) {
                throw StubHttpError(400, "code_verifier does not match")
            }
        }
        linked[user.id] = grant.member
        return issue(grant.member, grant.scope)
    }

    /** New tokens for a refresh token (which is used up). */
    fun refresh(refreshToken: String): JsonObject {
        val old = refreshTokens.remove(refreshToken) ?: throw StubHttpError(400, "Invalid refresh token")
        return issue(old.member, old.scope)
    }

    /** The wearable account whose access token the request carries; 401 otherwise. */
    fun member(call: StubCall): Long {
        for (bearer in call.bearerTokens()) {
            val token = accessTokens[bearer] ?: continue
            if (now() <= token.expiresAt) return token.member
        }
        throw StubHttpError(401, "Unauthorized")
    }

    /** The wearable account the user with this id linked, if any. */
    fun linkedMember(userId: String): Long? = linked[userId]

    /** The token response: access_token, refresh_token, expires_in (s), scope, token_type, user_id. */
    private fun issue(member: Long, scope: String): JsonObject {
        val access = token(32)
        val refresh = token(32)
        val entry = Token(member, scope, now() + EXPIRES_IN_S * 1000)
        accessTokens[access] = entry
        refreshTokens[refresh] = entry
        return buildJsonObject {
            put("access_token", access)
            put("refresh_token", refresh)
            put("expires_in", EXPIRES_IN_S)
            put("scope", scope)
            put("token_type", "Bearer")
            put("user_id", member.toString())
        }
    }

    private fun token(bytes: Int): String {
        val raw = ByteArray(bytes).also { random.nextBytes(it) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw)
    }

    private fun encode(text: String) = URLEncoder.encode(text, Charsets.UTF_8)

    private fun JsonObject.text(key: String): String =
        (get(key) as? kotlinx.serialization.json.JsonPrimitive)?.content
            ?: throw IllegalArgumentException("wearableApps entry for $provider lacks $key")

    private fun now(): Long = System.currentTimeMillis()

    companion object {
        const val EXPIRES_IN_S = 3600L
    }
}
