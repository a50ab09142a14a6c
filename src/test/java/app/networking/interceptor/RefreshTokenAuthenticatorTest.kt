/*
 * Builds the app's OkHttp stack around a local backend stub. A plain client signs up to get a
 * token pair, which is saved through both token stores. A second client, with the base-headers
 * interceptor and the refresh authenticator, then makes the authenticated call. The refresh
 * request runs on its own Retrofit client, whose interceptor is given the same stores, so whatever
 * the test writes there decides whether the refresh succeeds. Each test expires the access tokens
 * on the stub first, which forces the 401 path.
 */
package app.networking.interceptor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.json.JsonConfig
import app.network.api.RefreshTokenApi
import app.network.api.UserApi
import app.network.converter.JsonConverterFactory
import app.remote.RefreshTokenHandler
import app.repository.AuthorizeUserRepositoryImpl
import app.repository.LanguageRepositoryImpl
import app.repository.impl.DevicesRepoImpl
import app.repository.impl.LocalUserRepoImpl
import app.repository.impl.UserDataRepoAdapter
import app.support.ApiExceptionMapper
import app.support.AuthorizeUseDataSourceImpl
import auth.request.SignUpNetworkRequestBelmeTra
import backend.BackendStub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import networking.domain.model.Token
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import storage.StorageManagerImpl

/**
 * The network stack's 401 rule, through the app's own interceptors, token store and refresh
 * handler against the backend stand-in: an expired access token is swapped for a new pair once and
 * the call retried; a refresh the server refuses gives up and resets the auth state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the parts under test, without the app's start
class RefreshTokenAuthenticatorTest {

    private val backend = BackendStub().start()
    private val json = Json(Json.Default, JsonConfig)
    private val storage = StorageManagerImpl(
        ApplicationProvider.getApplicationContext<Application>(), "storage", json, Dispatchers.IO,
    )
    private val localUser = LocalUserRepoImpl(storage)
    private val tokens = UserDataRepoAdapter(localUser)
    private val authService = AuthorizeUserRepositoryImpl(AuthorizeUseDataSourceImpl())

    @After
    fun stop() = backend.stop()

    /**
     * Every client shares the stub's base URL and the app's JSON converter; only the OkHttpClient
     * differs.
     */
    private fun retrofit(client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(backend.baseUrl)
        .client(client)
        .addConverterFactory(JsonConverterFactory.create(json, "application/json".toMediaType()))
        .build()

    private fun signedInUserApi(): UserApi {
        // This client has no authenticator, so a 401 on the refresh call itself comes back as a
        // failure and does not start another refresh.
        val refreshApi = retrofit(
            OkHttpClient.Builder().addInterceptor(RefreshTokenHeadersInterceptor(tokens, localUser)).build(),
        ).create(RefreshTokenApi::class.java)
        val client = OkHttpClient.Builder()
            .addInterceptor(BaseHeadersInterceptor(tokens, DevicesRepoImpl(storage), LanguageRepositoryImpl(storage)))
            .authenticator(
                RefreshTokenAuthenticator(RefreshTokenHandler(refreshApi, ApiExceptionMapper(Dispatchers.IO)), authService, tokens),
            )
            .build()
        return retrofit(client).create(UserApi::class.java)
    }

    /**
     * Signs up without auth headers, then saves the returned pair in both stores the interceptors
     * are built on.
     */
    private fun signUp(): Token = runBlocking {
        val user = retrofit(OkHttpClient()).create(UserApi::class.java).signUpBelmeTra(
            SignUpNetworkRequestBelmeTra("amal@example.com", "Amal Test", "+971501234567", "", 0, 0, "AE", "AE", 2),
        ).data.userData!!
        Token(user.accessToken!!, user.refreshToken!!).also {
            tokens.saveUserData(it)
            localUser.applySettings(it)
        }
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        val first = signUp()
        // The stub now rejects the issued access token, so the first call gets a 401 and the
        // authenticator runs.
        backend.expireAccessTokens()

        val profile = signedInUserApi().getUserData().data

        assertEquals("amal@example.com", profile.email)
        val stored = tokens.getUserData()!!
        // The authenticator has written the rotated pair back to tokens, so both halves differ
        // from the sign-up pair.
        assertNotEquals(first.accessToken, stored.accessToken)
        assertNotEquals(first.refreshToken, stored.refreshToken)
    }

    @Test
    fun refusedRefreshGivesUpAndResetsTheAuthState() = runBlocking {
        val first = signUp()
        // Stores a refresh token the stub never issued, so the refresh request is refused.
        localUser.applySettings(Token(first.accessToken, "not-a-refresh-token"))
        backend.expireAccessTokens()

        val failure = runCatching { signedInUserApi().getUserData() }.exceptionOrNull()

        // The refused refresh lets the first 401 through as Retrofit's HttpException, and the auth
        // scope flag drops to false.
        assertTrue(failure is HttpException && failure.code() == 401)
        assertEquals(false, authService.scope.value)
    }
}
