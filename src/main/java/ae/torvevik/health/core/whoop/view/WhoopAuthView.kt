/*
 * Builds a Whoop OAuth authorization URL from fixed client parameters and this instance's random
 * state value. It shows that URL in WebLoginContent. When the content hands back a token, the
 * token is passed to WhoopAuthNotifier.listener and the activity closes. A recreated activity gets
 * a new state value.
 */
package ae.torvevik.health.core.whoop.view

import android.os.Bundle
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

import app.di.BackendUrls

import java.util.UUID

import kotlinx.coroutines.runBlocking

import notifiers.WhoopAuthNotifier

import webview.login.UrlEncodedEntryEncoder
import webview.login.WebLoginContent

class WhoopAuthView : ComponentActivity() {

    /** Sent with each sign-in; only a redirect that carries it back has its code taken. */
    private val state = UUID.randomUUID().toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val parameters = mapOf(
                Pair("client_id", "YOUR_WHOOP_CLIENT_ID"),
                Pair(
                    "scope",
                    "offline read:recovery read:cycles read:workout read:sleep read:profile read:body_measurement"
                ),
                Pair("state", state),
                Pair("response_type", "code"),
                Pair("redirect_uri", "exampleapp://whoopAuth")
            )

            // mapOf keeps insertion order, so the encoded entries are joined with '&' in the order
            // listed above.
            val query = parameters.entries.joinToString("&", transform = UrlEncodedEntryEncoder)
            val requestLink =
                if (query.isNotEmpty()) "https://api.prod.whoop.com/oauth/oauth2/auth?$query" else "https://api.prod.whoop.com/oauth/oauth2/auth"
            Log.d("WHOOP", "onCreate() called with link = $requestLink")

            // The URL goes through BackendUrls.resolve first. The same state is passed to
            // WebLoginContent so it can match the redirect it receives.
            WebLoginContent(modifier = Modifier.fillMaxSize(),
                url = BackendUrls.resolve(requestLink), state = state, processTokens = { token ->
                    Log.d("WHOOP", "TOKEN RECEIVED")
                    runBlocking {
                        // This blocks the main thread until the listener returns, so finish runs
                        // only after the token has been handed over.
                        WhoopAuthNotifier.listener(token)
                    }
                    finish()
                })

        }
    }
}
