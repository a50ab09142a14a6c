// Part of the backend stand-in (see BackendStub.kt): stands in for the corporate groups of the main
// server (JoinGroupApi): a signed-in user joins a group by its code and an e-mail address, which
// gets a one-time code, then by that code. The groups are in seed.json ("groups").
package backend

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The groups' members and the join requests waiting for their code, in memory. Paths and field
 * names are those of JoinGroupApi and its request and response classes.
 */
class GroupService(private val accounts: AccountService, private val seed: SeedData) {

    /** A join request: who asked, for which group, as which e-mail, and the code sent to it. */
    private class Request(val userId: String, val groupCode: Int, val email: String, val code: String, val expiresAt: Long) {
        var attempts = 0
    }

    private val random = SecureRandom()
    private val requests = HashMap<String, Request>()
    private val lastCodes = ConcurrentHashMap<String, String>()
    private val members = ConcurrentHashMap<Int, MutableSet<String>>()

    fun register(stub: BackendStub) {
        stub.route("POST", "/api/group/join-group", ::joinGroup)
        stub.route("POST", "/api/group/verify-otp-join-group", ::verifyOtpJoinGroup)
    }

    /** JoinGroupNetworkRequest (groupCode, emailId) → JoinGroupResponse (success, otpId). */
    private fun joinGroup(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val groupCode = call.int("groupCode") ?: throw StubHttpError(400, "Invalid group code")
        val email = call.requireString("emailId").trim()
        group(groupCode) ?: throw StubHttpError(400, "No group found for this code")
        if (!EMAIL.matches(email)) throw StubHttpError(400, "Invalid email")
        val otpId = UUID.randomUUID().toString()
        val code = (1000 + random.nextInt(9000)).toString()
        requests[otpId] = Request(user.id, groupCode, email, code, System.currentTimeMillis() + 5 * 60_000)
        lastCodes[email.lowercase()] = code
        return StubReply(buildJsonObject { put("success", true); put("otpId", otpId) }, "A verification code has been sent to $email")
    }

    /** VerifyOtpJoinGroupNetworkRequest (otpId, otp) → JoinGroupOtpResponse (isOTPVerified, groupName). */
    private fun verifyOtpJoinGroup(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val otpId = call.requireString("otpId")
        val otp = call.int("otp") ?: throw StubHttpError(400, "otp is required")
        val request = requests[otpId]?.takeIf { it.userId == user.id }
            ?: throw StubHttpError(400, "Please request a new code")
        if (System.currentTimeMillis() > request.expiresAt) {
            requests.remove(otpId)
            throw StubHttpError(400, "The code has expired, please request a new one")
        }
        if (otp.toString() != request.code) {
            request.attempts++
            if (request.attempts >= 5) requests.remove(otpId)
            throw StubHttpError(400, "Invalid OTP")
        }
        requests.remove(otpId)
        members.getOrPut(request.groupCode) { ConcurrentHashMap.newKeySet() } += user.id
        val name = (group(request.groupCode)!!["name"] as JsonPrimitive).content
        return StubReply(buildJsonObject { put("isOTPVerified", true); put("groupName", name) }, "You have joined $name")
    }

    /** The last code sent to [email] for joining a group. */
    fun lastCode(email: String): String? = lastCodes[email.trim().lowercase()]

    /** Whether the user with [userId] is a member of the group with [groupCode]. */
    fun isMember(groupCode: Int, userId: String): Boolean = members[groupCode]?.contains(userId) == true

    private fun group(code: Int) = seed.find("groups", "code", code.toString())

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
