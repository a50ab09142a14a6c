/*
 * On construction, creates an OAuth PKCE verifier and its S256 challenge and builds the
 * authorization URL from that challenge. Separate calls read the token model from storage and
 * store a new one together with the time it was saved. Every storage call runs inside runBlocking,
 * so construction and both methods block the calling thread until storage finishes. The verifier
 * and challenge are written to storage only when none are stored yet. Each instance still
 * generates its own codeVerifier and authUrl.
 */
package fitbit.repository

import android.util.Log
import app.prefs.keys.TypedKey.CodeChallenge
import app.prefs.keys.TypedKey.CodeVerifier
import app.prefs.keys.TypedKey.FitBitAuth
import app.prefs.keys.TypedKey.FitBitAuthTime
import networking.fitbit.model.FitbitAuthModel
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.Date
import kotlinx.coroutines.runBlocking
import storage.StorageManager

class FitbitCredentialsRepository(
    private val storageManager: StorageManager
) {
    // generate
    // code verifier and challenge
    val codeVerifier: String
    private val codeChallenge: String
    val authUrl: String

    init {
        storageManager.addListener(CodeVerifier)
        val secureRandom = SecureRandom()
        // 64 random bytes encode to 86 unpadded Base64url characters, within PKCE's 43 to 128
        // character range.
        val code = ByteArray(64)
        secureRandom.nextBytes(code)
        codeVerifier = Base64.getUrlEncoder().withoutPadding().encodeToString(code)
        // The challenge hashes the verifier's ASCII text, not the random bytes.
        val bytes = codeVerifier.toByteArray(charset("US-ASCII"))
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(bytes, 0, bytes.size)
        val digestBytes = digest.digest()
        codeChallenge = Base64.getUrlEncoder().withoutPadding().encodeToString(digestBytes)

        // https://www.fitbit.com/oauth2/authorize?
        // response_type=code&
        // client_id=YOUR_CLIENT_ID&
        // scope=activity+cardio_fitness+electrocardiogram+heartrate+location+nutrition+oxygen_saturation+profile+respiratory_rate+settings+sleep+social+temperature+weight&
        // code_challenge=${code_challenge}&
        // code_challenge_method=S256
        authUrl = app.di.BackendUrls.resolve("https://www.fitbit.com/oauth2/authorize?response_type=code&client_id=YOUR_CLIENT_ID&scope=activity+cardio_fitness+electrocardiogram+heartrate+location+nutrition+oxygen_saturation+profile+respiratory_rate+settings+sleep+social+temperature+weight&code_challenge=$codeChallenge&code_challenge_method=S256")
        Log.d("FITBIT", "YOUR_CLIENT_ID")
        Log.d("FITBIT", codeChallenge)
        Log.d("FITBIT", authUrl)

        runBlocking {
            // A null or empty value both count as absent, so an existing pair is never
            // overwritten.
            if (storageManager.get(CodeVerifier).isNullOrEmpty()) {
                storageManager.put(CodeVerifier, codeVerifier)
                storageManager.put(CodeChallenge, codeChallenge)
            }
        }
    }

    fun getFitbitAuth() = runBlocking {
        storageManager.get(FitBitAuth, FitbitAuthModel.serializer())
    }

    fun storeFitbitAuth(fitbitAuthModel: FitbitAuthModel) {
        runBlocking {
            storageManager.put(FitBitAuth, fitbitAuthModel, FitbitAuthModel.serializer())
            // The time of storing, in epoch milliseconds, is saved beside the model.
            storageManager.put(FitBitAuthTime, Date().time)
        }
    }

}
