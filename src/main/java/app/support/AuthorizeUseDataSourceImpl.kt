/*
 * Fetches a reCAPTCHA token by getting a client for the application and site key, then executing a
 * custom login action.
 */
package app.support

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction

class AuthorizeUseDataSourceImpl :
    AuthorizeUseDataSource {
    override suspend fun authorizePublicRequests(siteKey: String, application: Application): String {
        // getOrThrow rethrows the failure of either step to the caller.
        val client = Recaptcha.getClient(application, siteKey).getOrThrow()
        return client.execute(RecaptchaAction.custom("login")).getOrThrow()
    }
}
