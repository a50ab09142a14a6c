/*
 * Copies each outgoing OkHttp request and adds a fixed set of headers to the copy before passing
 * it down the chain. The set is JSON content and accept types, the device type, player ids, a
 * bearer token when one exists, a device tracker name, the selected language and a timezone
 * header. The token, the profile's card type and the language are suspending reads done inside
 * runBlocking, so the network thread waits for them.
 */
package app.networking.interceptor

import app.auth.LanguageProvider
import app.auth.ProfileSource
import app.health2.CardType
import app.repository.LanguageRepository
import app.repository.impl.UserDataRepoAdapter
import app.timezone.addTimezoneHeaderToRequest
import app.ui.model.Language
import com.onesignal.m3_2
import kotlinx.coroutines.runBlocking
import networking.domain.model.Token
import okhttp3.Interceptor
import okhttp3.Response
import app.token.TokenStore

class BaseHeadersInterceptor(
    tokenRepo: UserDataRepoAdapter,
    deviceRepo: ProfileSource,
    languageRepo: LanguageRepository,
) : Interceptor {

    private val tokenRepository: TokenStore = tokenRepo
    private val deviceRepository: ProfileSource = deviceRepo
    private val languageRepository: LanguageProvider = languageRepo

    override fun intercept(chain: Interceptor.Chain): Response {
        val withTime = chain.request().newBuilder()

        withTime.addHeader("Content-Type", "application/json")
        withTime.addHeader("Accept", "application/json")
        withTime.addHeader("deviceType", "android")
        withTime.addHeader("Connection", "close")
        // A null result or field becomes an empty string, so the playerId header is always
        // present.
        val playerId = m3_2.n()?.a ?: ""
        withTime.addHeader("playerId", playerId)
        val devicePlayerId = m3_2.n()?.a ?: ""
        withTime.addHeader("devicePlayerId", devicePlayerId)
        runBlocking {

            val token = (tokenRepository.getUserData() as Token?)
            // No Authorization header is added when nothing is stored or the token has no access
            // token.
            token?.accessToken?.let { withTime.addHeader("Authorization", "Bearer $it") }

            val response = deviceRepository.fetchProfile()
            // Without a profile no deviceTracker header is sent. The when has no else branch, so
            // every CardType value must be mapped here.
            if (response != null) {
                val element = when (response) {
                    CardType.FITBIT -> "fitbit"
                    CardType.WHOOP -> "whoop"
                    CardType.GOOGLE_FIT -> "google-fit"
                    CardType.GOOGLE_HEALTH_CONNECT -> "health-connect"
                }
                withTime.addHeader("deviceTracker", element)
            }
            // This falls back to English, so both language headers always carry a code.
            val selectedLanguage = languageRepository.getSelectedLanguage() ?: Language.English
            withTime.addHeader("language", selectedLanguage.code)
            withTime.addHeader("accept-language", selectedLanguage.code)
        }
        withTime.addTimezoneHeaderToRequest()
        return chain.proceed(withTime.build())
    }
}
