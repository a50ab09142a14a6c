/*
 * Builds a Retrofit client with the app's JSON converter against a freshly started backend, and
 * signs up a user with one mobile. It then drives VerifyOtpService over a real UserRepositoryImpl:
 * it asks for a signup code, reads that code back from the backend, sends a wrong code and then
 * the right one.
 */
package app.usecase

import ae.torvevik.core.exception.ErrorType
import api.request.CreateOTPRequest
import api.request.OtpType
import api.request.VerifyOTPRequest
import app.json.JsonConfig
import app.network.api.HealthDataApi
import app.network.api.UserApi
import app.network.converter.JsonConverterFactory
import app.repository.impl.UserRepositoryImpl
import app.support.ApiExceptionMapper
import auth.request.SignUpNetworkRequestBelmeTra
import backend.BackendStub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Result
import retrofit2.Retrofit

/**
 * Verify-account's one-time code through the app's user repository and its error
 * mapping, against the backend stand-in: a wrong code comes back as the server's BadRequest
 * message, the code the server sent verifies the account.
 */
class VerifyOtpServiceTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own backend, and stop
     * shuts it down afterwards.
     */
    private val backend = BackendStub().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun wrongCodeIsRefusedAndTheSentCodeVerifies() = runBlocking {
        // The defaults plus the app's JsonConfig, so requests and responses are read as the app
        // reads them.
        val json = Json(Json.Default, JsonConfig)
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl).client(OkHttpClient())
            .addConverterFactory(JsonConverterFactory.create(json, "application/json".toMediaType()))
            .build()
        val userApi = retrofit.create(UserApi::class.java)
        val mobile = "+971501234567"
        // Creates the account for this mobile, whose stored isVerified flag the last assertion
        // reads.
        userApi.signUpBelmeTra(SignUpNetworkRequestBelmeTra("amal@example.com", "Amal Test", mobile, "", 0, 0, "AE", "AE", 2))
        val service = VerifyOtpService(
            UserRepositoryImpl(userApi, retrofit.create(HealthDataApi::class.java), ApiExceptionMapper(Dispatchers.IO)),
        )

        assertTrue(service.createOtp(CreateOTPRequest(mobile, OtpType.SIGNUP)) is Result.Success)
        // The backend keeps the last code it sent to each mobile. It is parsed to Int because
        // VerifyOTPRequest takes a number.
        val code = backend.lastCode(mobile)!!.toInt()

        // Any value but the code works. Code plus one never equals it, and 9999 maps to 1111
        // instead, e.g. 1234 gives 1235.
        val wrong = service.verifyOtp(VerifyOTPRequest(if (code == 9999) 1111 else code + 1, mobile))
        assertTrue(wrong is Result.Error)
        // The error type comes from ApiExceptionMapper's reading of the server's refusal.
        assertEquals(ErrorType.BadRequest, (wrong as Result.Error).exception.errorType)

        val right = service.verifyOtp(VerifyOTPRequest(code, mobile))
        assertTrue((right as Result.Success).value.isOTPVerified)
        // This checks the backend's stored user, not only the response. A missing flag yields null
        // and fails the equality.
        assertEquals(true, backend.user(mobile)!!["isVerified"]?.toString()?.toBoolean())
    }
}
