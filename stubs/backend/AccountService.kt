// Part of the backend stand-in (see BackendStub.kt): stands in for the account part of the app's
// main server (UserApi's sign-up, one-time codes, sign-in, passwords and profile, RefreshTokenApi)
// and for the UAE Pass code exchange behind the sign-in.
package backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

/**
 * Users, their passwords, tokens and one-time-code sessions, in memory. The paths and the JSON
 * field names are those of the app's UserApi and RefreshTokenApi and of their request and response
 * classes; every answer is wrapped by [BackendStub] in the servers' envelope.
 */
class AccountService(private val seed: SeedData) {

    private class AccessToken(val userId: String, val refreshToken: String, var expiresAt: Long)

    /** A code for an account; [newMobile] when it was sent to the number a signed-in user changes to. */
    private class OtpSession(val userId: String, val code: String, val expiresAt: Long, var attempts: Int = 0, val newMobile: String? = null)

    private class Grant(val subject: String, val expiresAt: Long)

    private val random = SecureRandom()
    private val users = mutableListOf<StubUser>()
    private val accessTokens = HashMap<String, AccessToken>()
    private val refreshTokens = HashMap<String, String>()
    private val otpSessions = HashMap<String, OtpSession>()
    private val lastCodes = HashMap<String, String>()
    private val verifications = HashMap<String, Grant>()
    private val belmeTraCodes = HashMap<String, Grant>()
    private val belmeTraTokens = HashMap<String, Grant>()

    /** How long an access token lives. */
    var accessTokenSeconds: Long = 3600

    fun register(stub: BackendStub) {
        stub.route("POST", "/api/user/sign-up", ::signUp)
        stub.route("POST", "/api/user/sign-up-belme-tra", ::signUp)
        stub.route("POST", "/api/user/create-otp", ::createOtp)
        stub.route("POST", "/api/user/verify-otp", ::verifyOtp)
        stub.route("POST", "/api/user/set-password", ::setPassword)
        stub.route("POST", "/api/user/change-password", ::changePassword)
        stub.route("POST", "/api/user/sign-in", ::signIn)
        stub.route("POST", "/api/user/sign-in-with-email", ::signInWithEmail)
        stub.route("POST", "/api/user/refresh-token", ::refreshToken)
        stub.route("GET", "/api/user/get-user-data", ::getUserData)
        stub.route("POST", "/api/user/update-profile", ::updateProfile)
        stub.route("POST", "/api/user/update-gender", ::updateGender)
        stub.route("POST", "/api/user/update-height", ::updateHeight)
        stub.route("POST", "/api/user/update-weight", ::updateWeight)
        stub.route("POST", "/api/user/verify-belme-tra-code", ::verifyBelmeTraCode)
        stub.route("POST", "/api/user/sign-in-with-belme-tra", ::signInWithBelmeTra)
        stub.route("POST", "/api/user/sign-in-belme-tra-email-credentials", ::signInBelmeTraEmailCredentials)
        stub.route("POST", "/api/user/sign-in-belme-tra-otp", ::signInBelmeTraOtp)
        stub.route("POST", "/api/user/logout", ::logout)
        stub.route("DELETE", "/api/user/delete-account", ::deleteAccount)
    }

    // ---- sign-up ---------------------------------------------------------------------------

    /**
     * SignUpNetworkRequest / SignUpNetworkRequestBelmeTra → UserMainResponse, with a token pair (a
     * new number asked for at the code step is the signed-in user's); a plain sign-up verifies its
     * mobile by a one-time code next.
     */
    private fun signUp(call: StubCall): StubReply {
        val email = call.requireString("userName").trim()
        val fullName = call.requireString("fullName").trim()
        val mobile = call.requireString("mobile").trim()
        val identificationNo = call.string("identificationNo")?.trim().orEmpty()
        val emirate = call.int("emirate") ?: 0
        val belmeTraToken = call.string("uuidBelmeTraToken")?.takeIf { it.isNotBlank() }
        if (!email.contains('@')) throw StubHttpError(400, "Please enter a valid email address")
        if (digits(mobile).length < 7) throw StubHttpError(400, "Please enter a valid mobile number")
        if (findUser(email) != null) throw StubHttpError(400, "An account with this email already exists")
        if (findUser(mobile) != null) throw StubHttpError(400, "An account with this mobile number already exists")
        if (identificationNo.isNotEmpty() && findByIdn(identificationNo) != null) {
            throw StubHttpError(400, "An account with this identification number already exists")
        }
        if (emirate != 0 && emirateName(emirate) == null) throw StubHttpError(400, "Unknown emirate")
        val identity = belmeTraToken?.let { identityForToken(it) }

        val user = StubUser(
            id = UUID.randomUUID().toString(),
            fullName = fullName,
            email = email,
            mobile = mobile,
            identificationNo = identificationNo,
            identificationType = call.int("identificationType") ?: 0,
            emirate = emirate,
            nationality = call.string("nationality").orEmpty(),
            country = call.string("country").orEmpty(),
            gender = call.int("gender") ?: 0,
            dob = call.string("dob"),
        )
        if (identity != null) link(user, identity)
        users += user
        // The code step that follows the sign-up asks for no code itself: it is sent now.
        sendCode(user.id, mobile)
        return StubReply(userMain(user, withTokens = true, identity = identity, belmeTraToken = belmeTraToken), "Signed up successfully")
    }

    // ---- one-time codes --------------------------------------------------------------------

    /**
     * CreateOtpNetworkRequest: a new random code for the account with this mobile or e-mail; four
     * digits (the app's PinCodeField takes four) that never start with 0 (the app sends the code
     * as an Int). The data is the app's CreateOtpResponse.
     */
    private fun createOtp(call: StubCall): StubReply {
        val userName = call.requireString("userName")
        // A number no account has, asked for by a signed-in user: the number they change to.
        val found = findUser(userName)
        // A signed-out app sends "Bearer null": only a token given out here means a signed-in user.
        val user = found ?: (if (call.bearerTokens().any { it in accessTokens }) requireUser(call) else null)
            ?: throw StubHttpError(400, "No account found for $userName")
        sendCode(user.id, userName, newMobile = if (found == null) userName else null)
        val sentTo = if (userName.contains('@')) "email" else "mobile number"
        return StubReply(buildJsonObject { put("isOTPSent", true) }, "A verification code has been sent to your $sentTo")
    }

    /** Makes and keeps a new code for [userName] (the mobile or e-mail it goes to). */
    private fun sendCode(userId: String, userName: String, newMobile: String? = null) {
        val code = (1000 + random.nextInt(9000)).toString()
        otpSessions[key(userName)] = OtpSession(userId, code, now() + 5 * 60_000, newMobile = newMobile)
        lastCodes[key(userName)] = code
    }

    /**
     * VerifyOtpNetworkRequest (`mobile` holds the mobile or the e-mail it was sent to). A right
     * code verifies the account and gives the verifieduuId that set-password asks for.
     */
    private fun verifyOtp(call: StubCall): StubReply {
        val userName = call.requireString("mobile")
        val otp = call.int("otp") ?: throw StubHttpError(400, "otp is required")
        val sessionKey = key(userName)
        val session = otpSessions[sessionKey] ?: throw StubHttpError(400, "Please request a new code")
        if (now() > session.expiresAt) {
            otpSessions.remove(sessionKey)
            throw StubHttpError(400, "The code has expired, please request a new one")
        }
        if (otp != session.code.toInt()) {
            session.attempts++
            if (session.attempts >= 5) otpSessions.remove(sessionKey)
            throw StubHttpError(400, "Invalid OTP")
        }
        otpSessions.remove(sessionKey)
        val user = userById(session.userId)
        session.newMobile?.let { user.mobile = it }
        user.isVerified = true
        val verifiedUuid = UUID.randomUUID().toString()
        verifications[verifiedUuid] = Grant(user.id, now() + 15 * 60_000)
        // The app hands back the verified user's id as the verifieduuId (VerifyOtpService).
        verifications[user.id] = Grant(user.id, now() + 15 * 60_000)
        val data = JsonObject(
            userJson(user) + buildJsonObject {
                put("isOTPVerified", true)
                put("isPasswordSet", user.hasPassword)
                put("userName", userName)
                put("verifieduuId", verifiedUuid)
            }
        )
        return StubReply(data, "OTP verified successfully")
    }

    // ---- passwords -------------------------------------------------------------------------

    /** SetPasswordNetworkRequest: first password or a reset, allowed by a verifieduuId. */
    private fun setPassword(call: StubCall): StubReply {
        val verifiedUuid = call.requireString("verifieduuId")
        val newPassword = call.requireString("newPassword")
        val confirmPassword = call.string("confirmPassword").orEmpty()
        val mobile = call.string("mobile").orEmpty()
        val grant = verifications[verifiedUuid]?.takeIf { now() <= it.expiresAt }
            ?: throw StubHttpError(400, "Your verification has expired, please verify again")
        val user = userById(grant.subject)
        if (mobile.isNotBlank() && findUser(mobile)?.id != user.id) {
            throw StubHttpError(400, "Your verification has expired, please verify again")
        }
        if (newPassword != confirmPassword) throw StubHttpError(400, "Passwords do not match")
        verifications.remove(verifiedUuid)
        user.setPassword(newPassword)
        return StubReply(userJson(user, withTokens = true), "Password set successfully")
    }

    /** ChangePasswordNetworkRequest, for the signed-in user; answers with a new token pair. */
    private fun changePassword(call: StubCall): StubReply {
        val user = requireUser(call)
        val current = call.requireString("currentPassword")
        val newPassword = call.requireString("newPassword")
        val confirmPassword = call.string("confirmPassword").orEmpty()
        if (!user.checkPassword(current)) throw StubHttpError(400, "The current password is incorrect")
        if (newPassword != confirmPassword) throw StubHttpError(400, "Passwords do not match")
        user.setPassword(newPassword)
        call.bearerTokens().forEach { revoke(it) }
        return StubReply(userJson(user, withTokens = true), "Password changed successfully")
    }

    // ---- sign-in ---------------------------------------------------------------------------

    /** SignInNetworkRequest (mobile, password). */
    private fun signIn(call: StubCall): StubReply {
        val user = checkCredentials(call.requireString("mobile"), call.requireString("password"), "mobile number")
        return StubReply(userJson(user, withTokens = true), "Signed in successfully")
    }

    /** SignInEmailNetworkResponse (userName, password). */
    private fun signInWithEmail(call: StubCall): StubReply {
        val user = checkCredentials(call.requireString("userName"), call.requireString("password"), "email")
        return StubReply(userJson(user, withTokens = true), "Signed in successfully")
    }

    /**
     * RefreshTokenApi: the refresh token comes in the `refreshToken` header (as the app's header
     * interceptors send it) or as the bearer token; it is used up and a new pair comes back as a
     * RefreshTokenResponse.
     */
    private fun refreshToken(call: StubCall): StubReply {
        val presented = (call.headers("refreshToken") + call.bearerTokens()).map { it.trim() }
        val token = presented.firstOrNull { it in refreshTokens }
            ?: throw StubHttpError(401, "Your session has expired, please sign in again")
        val userId = refreshTokens.getValue(token)
        revokePair(token)
        val (access, refresh) = issueTokens(userId)
        val data = buildJsonObject {
            put("access_token", access)
            put("refresh_token", refresh)
            put("token_type", "Bearer")
            put("expires_in", accessTokenSeconds.toString())
        }
        return StubReply(data, "Token refreshed")
    }

    // ---- profile ---------------------------------------------------------------------------

    private fun getUserData(call: StubCall): StubReply =
        StubReply(userJson(requireUser(call)), "User data")

    /** UpdateProfileRequest: every field given replaces the stored one. */
    private fun updateProfile(call: StubCall): StubReply {
        val user = requireUser(call)
        call.string("fullName")?.takeIf { it.isNotBlank() }?.let { user.fullName = it.trim() }
        call.string("nickName")?.let { user.nickName = it }
        call.string("dob")?.let { user.dob = it }
        call.string("nationality")?.let { user.nationality = it }
        call.string("country")?.let { user.country = it }
        call.string("address")?.let { user.address = it }
        call.string("occupation")?.let { user.occupation = it }
        call.string("identificationNo")?.let { user.identificationNo = it }
        call.int("identificationType")?.let { user.identificationType = it }
        call.string("imageUrl")?.takeIf { it.isNotBlank() }?.let { user.photoPath = it }
        call.int("emirate")?.takeIf { it != 0 }?.let {
            if (emirateName(it) == null) throw StubHttpError(400, "Unknown emirate")
            user.emirate = it
        }
        call.int("gender")?.takeIf { it != 0 }?.let { user.gender = checkGender(it) }
        call.int("height")?.let { setHeight(user, it.toDouble(), call.boolean("isHeightFeet") ?: false) }
        call.int("weight")?.let { setWeight(user, it.toDouble(), call.boolean("isWeightPound") ?: false) }
        return StubReply(userJson(user), "Profile updated successfully")
    }

    /** UpdateGenderNetworkRequest: 1 male, 2 female (the app's sign-up codes). */
    private fun updateGender(call: StubCall): StubReply {
        val user = requireUser(call)
        user.gender = checkGender(call.int("gender") ?: 0)
        return StubReply(userJson(user), "Gender updated successfully")
    }

    /** UpdateHeightNetworkRequest: height in cm, or in feet when isHeightFeet. */
    private fun updateHeight(call: StubCall): StubReply {
        val user = requireUser(call)
        val height = call.int("height") ?: 0
        setHeight(user, height.toDouble(), call.boolean("isHeightFeet") ?: false)
        return StubReply(userJson(user), "Height updated successfully")
    }

    /** UpdateWeightNetworkRequest: weight in kg, or in pounds when isWeightPound. */
    private fun updateWeight(call: StubCall): StubReply {
        val user = requireUser(call)
        val weight = call.double("weight") ?: 0.0
        setWeight(user, weight, call.boolean("isWeightPound") ?: false)
        return StubReply(userJson(user), "Weight updated successfully")
    }

    // ---- UAE Pass --------------------------------------------------------------------------

    /**
     * The code UAE Pass hands back to the app (`{"code": ...}`) is used up here and swapped for a
     * UserMainResponse: the UAE Pass person, whether a Pura account already has their EID, e-mail
     * or mobile, the linked account if any, and a belmeTraToken for the sign-in or sign-up that
     * follows.
     */
    private fun verifyBelmeTraCode(call: StubCall): StubReply {
        val code = call.requireString("code")
        val grant = belmeTraCodes.remove(code)?.takeIf { now() <= it.expiresAt }
            ?: throw StubHttpError(400, "Invalid UAE Pass code")
        val identity = identity(grant.subject)
        val token = UUID.randomUUID().toString()
        belmeTraTokens[token] = Grant(grant.subject, now() + 30 * 60_000)
        val idn = identity.text("idn")
        val email = identity.text("email")
        val mobile = identity.text("mobile")
        val linked = users.firstOrNull { it.belmeTraUuid == grant.subject }
            ?: (if (idn.isNotEmpty()) findByIdn(idn) else null)
            ?: (if (email.isNotEmpty()) findUser(email) else null)
            ?: (if (mobile.isNotEmpty()) findUser(mobile) else null)
        val data = buildJsonObject {
            put("eidExits", idn.isNotEmpty() && findByIdn(idn) != null)
            put("puraEmailExist", email.isNotEmpty() && findUser(email) != null)
            put("puraMobileExist", mobile.isNotEmpty() && findUser(mobile) != null)
            put("belmeTraEmailExist", email.isNotEmpty())
            put("belmeTraMobileExist", mobile.isNotEmpty())
            put("belmeTraToken", token)
            put("userData", linked?.let { userJson(it) } ?: JsonNull)
            put("belmeTraUserData", belmeTraUserData(identity, token, found = linked != null))
        }
        return StubReply(data, "UAE Pass verified")
    }

    /** SignInNetworkUaeTokeRequest: mobile and password, and the account is linked to UAE Pass. */
    private fun signInWithBelmeTra(call: StubCall): StubReply {
        val token = call.requireString("uuidBelmeTraToken")
        val identity = identityForToken(token)
        val user = checkCredentials(call.requireString("mobile"), call.requireString("password"), "mobile number")
        link(user, identity)
        return StubReply(userMain(user, withTokens = true, identity = identity, belmeTraToken = token), "Signed in successfully")
    }

    /** SignInEmailNetworkUaeTokeRequest: e-mail and password, and the account is linked. */
    private fun signInBelmeTraEmailCredentials(call: StubCall): StubReply {
        val token = call.requireString("uuidBelmeTraToken")
        val identity = identityForToken(token)
        val user = checkCredentials(call.requireString("userName"), call.requireString("password"), "email")
        link(user, identity)
        return StubReply(userMain(user, withTokens = true, identity = identity, belmeTraToken = token), "Signed in successfully")
    }

    /**
     * SignInBelmeTraOtpNetworkRequest: the account with this mobile (or else e-mail) is signed in
     * and linked when its one-time code was verified in the last minutes (the grant is used up), or
     * when it is already linked to this UAE Pass person.
     */
    private fun signInBelmeTraOtp(call: StubCall): StubReply {
        val token = call.requireString("uuidBelmeTraToken")
        val identity = identityForToken(token)
        val user = call.string("mobile")?.let { findUser(it) } ?: call.string("email")?.let { findUser(it) }
            ?: throw StubHttpError(400, "No account found")
        val verified = verifications.remove(user.id)?.takeIf { now() <= it.expiresAt } != null
        if (!verified && user.belmeTraUuid != identity.text("uuid")) {
            throw StubHttpError(400, "Please verify the code sent to you first")
        }
        link(user, identity)
        return StubReply(userMain(user, withTokens = true, identity = identity, belmeTraToken = token), "Signed in successfully")
    }

    // ---- what the tests read and do ----------------------------------------------------------

    /** The last one-time code made for this mobile or e-mail. */
    fun lastCode(phoneOrEmail: String): String? = lastCodes[key(phoneOrEmail)]

    /** Ends the life of every access token given so far; their refresh tokens still work. */
    fun expireAccessTokens() {
        accessTokens.values.forEach { it.expiresAt = 0 }
    }

    /** What the stand-in holds for this mobile or e-mail, in the OtpVerifyData shape. */
    fun user(phoneOrEmail: String): JsonObject? = findUser(phoneOrEmail)?.let { userJson(it) }

    /** The stored account of this mobile or e-mail (for the stand-in's other services). */
    fun find(phoneOrEmail: String): StubUser? = findUser(phoneOrEmail)

    /** Whether the stored password of this account is [password]. */
    fun checkPassword(phoneOrEmail: String, password: String): Boolean =
        findUser(phoneOrEmail)?.checkPassword(password) ?: false

    /**
     * What the UAE Pass login would hand back to the app (puraapp://...?code=...) for the seeded
     * UAE Pass person with this uuid: a one-time code for verify-belme-tra-code.
     */
    fun belmeTraCode(identityUuid: String): String {
        identity(identityUuid)
        val code = token(18)
        belmeTraCodes[code] = Grant(identityUuid, now() + 10 * 60_000)
        return code
    }

    /** Ends the caller's session: its tokens stop working; answers with the account as it stood. */
    private fun logout(call: StubCall): StubReply {
        val user = requireUser(call)
        call.bearerTokens().forEach { revoke(it) }
        return StubReply(userJson(user), "Logged out successfully")
    }

    /** Deletes the caller's account: the user and every token of theirs are gone. */
    private fun deleteAccount(call: StubCall): StubReply {
        val user = requireUser(call)
        users.remove(user)
        accessTokens.entries.filter { it.value.userId == user.id }.forEach { revoke(it.key) }
        return StubReply(message = "Account deleted successfully")
    }

    // ---- the rest ------------------------------------------------------------------------------

    /** The user whose unexpired access token the request carries, else a 401. */
    fun requireUser(call: StubCall): StubUser {
        var expired = false
        for (bearer in call.bearerTokens()) {
            val token = accessTokens[bearer] ?: continue
            if (now() > token.expiresAt) {
                expired = true
                continue
            }
            return userById(token.userId)
        }
        throw StubHttpError(401, if (expired) "Access token expired" else "Unauthorized")
    }

    private fun checkCredentials(userName: String, password: String, kind: String): StubUser {
        val user = findUser(userName)
        if (user == null || !user.checkPassword(password)) {
            throw StubHttpError(400, "Invalid $kind or password")
        }
        return user
    }

    private fun userJson(user: StubUser, withTokens: Boolean = false): JsonObject {
        val json = user.toJson(emirateName(user.emirate))
        if (!withTokens) return json
        val (access, refresh) = issueTokens(user.id)
        return JsonObject(json + buildJsonObject {
            put("accessToken", access)
            put("refreshToken", refresh)
        })
    }

    private fun userMain(user: StubUser, withTokens: Boolean, identity: JsonObject?, belmeTraToken: String?) =
        buildJsonObject {
            val idn = identity?.text("idn").orEmpty()
            put("eidExits", idn.isNotEmpty() && findByIdn(idn) != null)
            put("puraEmailExist", true)
            put("puraMobileExist", true)
            put("belmeTraEmailExist", identity?.text("email").orEmpty().isNotEmpty())
            put("belmeTraMobileExist", identity?.text("mobile").orEmpty().isNotEmpty())
            put("belmeTraToken", belmeTraToken.orEmpty())
            put("userData", userJson(user, withTokens))
            put("belmeTraUserData", identity?.let { belmeTraUserData(it, belmeTraToken.orEmpty(), found = true) } ?: JsonNull)
        }

    /** The UAE Pass person in the shape of BelmeTraUserDataResponse. */
    private fun belmeTraUserData(identity: JsonObject, token: String, found: Boolean) = buildJsonObject {
        for (name in listOf(
            "email", "firstnameAR", "firstnameEN", "fullnameAR", "fullnameEN", "gender", "lastnameAR",
            "lastnameEN", "mobile", "nationalityAR", "nationalityEN", "sub", "userType", "uuid", "idn",
        )) put(name, identity.text(name))
        put("isFound", found)
        put("belmeTraToken", token)
    }

    private fun link(user: StubUser, identity: JsonObject) {
        val uuid = identity.text("uuid")
        users.firstOrNull { it.belmeTraUuid == uuid && it !== user }?.let {
            throw StubHttpError(400, "This UAE Pass account is already linked to another user")
        }
        user.belmeTraUuid = uuid
        user.belmeTraUserType = identity.text("userType").ifEmpty { null }
        if (user.identificationNo.isEmpty()) user.identificationNo = identity.text("idn")
    }

    private fun identityForToken(token: String): JsonObject {
        val grant = belmeTraTokens[token]?.takeIf { now() <= it.expiresAt }
            ?: throw StubHttpError(400, "Your UAE Pass session has expired, please sign in with UAE Pass again")
        return identity(grant.subject)
    }

    private fun identity(uuid: String): JsonObject =
        seed.find("uaePassIdentities", "uuid", uuid) ?: throw IllegalArgumentException("No UAE Pass identity $uuid in the seed")

    private fun issueTokens(userId: String): Pair<String, String> {
        val access = token(32)
        val refresh = token(32)
        accessTokens[access] = AccessToken(userId, refresh, now() + accessTokenSeconds * 1000)
        refreshTokens[refresh] = userId
        return access to refresh
    }

    /** Drops an access token and the refresh token of its pair. */
    private fun revoke(accessToken: String) {
        val token = accessTokens.remove(accessToken) ?: return
        refreshTokens.remove(token.refreshToken)
    }

    /** Drops a refresh token and every access token of its pair. */
    private fun revokePair(refreshToken: String) {
        refreshTokens.remove(refreshToken)
        accessTokens.values.removeIf { it.refreshToken == refreshToken }
    }

    private fun setHeight(user: StubUser, value: Double, feet: Boolean) {
        if (value <= 0.0) throw StubHttpError(400, "Please enter a valid height")
        user.isHeightFeet = feet
        user.heightCm = if (feet) Math.round(value * 30.48 * 10.0) / 10.0 else value
    }

    private fun setWeight(user: StubUser, value: Double, pounds: Boolean) {
        if (value <= 0.0) throw StubHttpError(400, "Please enter a valid weight")
        user.isWeightPound = pounds
        user.weightKg = if (pounds) Math.round(value * 0.45359237 * 10.0) / 10.0 else value
    }

    private fun checkGender(gender: Int): Int {
        if (gender != 1 && gender != 2) throw StubHttpError(400, "Please choose a gender")
        return gender
    }

    private fun emirateName(id: Int): String? = seed.find("emirates", "id", id.toString())?.text("name")

    /** A mobile is found by its digits (so "+971 50..." and "97150..." are one), an e-mail by case. */
    private fun key(userName: String): String =
        if (userName.contains('@')) "email:" + userName.trim().lowercase() else "mobile:" + digits(userName)

    private fun findUser(userName: String): StubUser? {
        val wanted = key(userName)
        if (wanted == "mobile:") return null
        return users.firstOrNull { key(it.email) == wanted || key(it.mobile) == wanted }
    }

    private fun findByIdn(idn: String): StubUser? =
        users.firstOrNull { it.identificationNo.isNotEmpty() && digits(it.identificationNo) == digits(idn) }

    fun userById(id: String): StubUser =
        users.firstOrNull { it.id == id } ?: throw StubHttpError(401, "Unauthorized")

    private fun digits(text: String): String = text.filter { it.isDigit() }

    private fun token(bytes: Int): String {
        val raw = ByteArray(bytes).also { random.nextBytes(it) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw)
    }

    private fun now(): Long = System.currentTimeMillis()

    private fun JsonObject.text(name: String): String = (this[name] as? JsonPrimitive)?.content.orEmpty()
}
