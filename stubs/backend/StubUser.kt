// Part of the backend stand-in (see BackendStub.kt): stands in for a user account as the app's
// main server keeps it.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.Period

/**
 * One account: what the sign-up gave, the body data, the password (SHA-256 over a random salt and
 * the password, never the password itself) and the UAE Pass identity it is linked to.
 */
class StubUser(
    val id: String,
    var fullName: String,
    var email: String,
    var mobile: String,
    var identificationNo: String,
    var identificationType: Int,
    var emirate: Int,
    var nationality: String,
    var country: String,
    var gender: Int,
    var dob: String?,
) {
    var nickName: String? = null
    var occupation: String? = null
    var address: String? = null
    var photoPath: String? = null
    var heightCm: Double? = null
    var weightKg: Double? = null
    var isHeightFeet: Boolean = false
    var isWeightPound: Boolean = false
    var isVerified: Boolean = false
    var belmeTraUuid: String? = null
    var belmeTraUserType: String? = null
    /** The wearable the user linked ("fitbit", "whoop"), as WearableService marks it. */
    var source: String? = null

    private var salt: ByteArray? = null
    private var passwordHash: ByteArray? = null

    val hasPassword: Boolean get() = passwordHash != null

    fun setPassword(password: String) {
        val newSalt = ByteArray(16).also { RANDOM.nextBytes(it) }
        salt = newSalt
        passwordHash = hash(newSalt, password)
    }

    fun checkPassword(password: String): Boolean {
        val currentSalt = salt ?: return false
        val currentHash = passwordHash ?: return false
        return MessageDigest.isEqual(currentHash, hash(currentSalt, password))
    }

    /**
     * The user in the shape of the app's OtpVerifyData (the `data` of sign-in, verify-otp,
     * get-user-data and the profile updates). [emirateName] fills `city`.
     */
    fun toJson(emirateName: String?): JsonObject = buildJsonObject {
        val names = fullName.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val age = age()
        put("id", id)
        // The full name's parts: the first, the last, and those between them as the middle name.
        put("firstName", names.firstOrNull() ?: "")
        put("middleName", names.drop(1).dropLast(1).joinToString(" "))
        put("lastName", if (names.size > 1) names.last() else "")
        put("nickName", nickName)
        put("email", email)
        put("mobile", mobile)
        put("gender", if (gender == 0) null else gender.toString())
        put("nationality", nationality)
        put("country", country)
        put("identificationNo", identificationNo)
        put("city", emirateName ?: "")
        put("area", address)
        put("photoPath", photoPath)
        put("age", age)
        put("dob", dob)
        put("heightCm", heightCm)
        put("weightKg", weightKg)
        put("bmi", bmi())
        put("isVerified", isVerified)
        put("isActive", true)
        put("isDeleted", false)
        put("isMinor", age != null && age < 18)
        put("isGuest", false)
        put("isPrimary", true)
        put("isLinked", belmeTraUuid != null)
        put("occupation", occupation)
        put("sopType", belmeTraUserType ?: "SOP1")
        put("source", source)
    }

    private fun age(): Int? {
        val text = dob?.take(10) ?: return null
        val born = try {
            LocalDate.parse(text)
        } catch (e: Exception) {
            return null
        }
        return Period.between(born, LocalDate.now()).years
    }

    fun bmi(): Double? {
        val metres = (heightCm ?: return null) / 100.0
        val kg = weightKg ?: return null
        if (metres <= 0.0) return null
        return Math.round(kg / (metres * metres) * 10.0) / 10.0
    }

    private fun hash(salt: ByteArray, password: String): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(salt)
        return digest.digest(password.toByteArray(Charsets.UTF_8))
    }

    companion object {
        private val RANDOM = SecureRandom()
    }
}
