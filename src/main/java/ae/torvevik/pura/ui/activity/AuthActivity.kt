/*
 * Hosts the login flow. Before the base onCreate, it applies either the stored language or the
 * device's first locale to both the activity and application resources, then shows AuthNavHost,
 * which hands control to MainActivity on success. Deep links that arrive through onNewIntent are
 * routed to the WebView held in DeepLinkState, loading its redirect or fallback URL.
 */
package ae.torvevik.pura.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import bridge.BaseAuthActivity
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import deeplink.DeepLinkHandler
import deeplink.DeepLinkState
import kotlinx.coroutines.runBlocking
import localization.applyLanguage
import app.navigation2.AuthNavHost
import app.repository.LanguageRepository
import app.ui.theme.AppTheme
import java.util.Locale

class AuthActivity : BaseAuthActivity() {
    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPoint {
        fun getLanguageUseCase(): LanguageRepository
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        
        // Apply the selected language before setContent
        val entryPoint = EntryPointAccessors.fromApplication(this, EntryPoint::class.java)
        val languageUseCase = entryPoint.getLanguageUseCase()
        
        // The choice is read synchronously so the locale is fixed before super.onCreate and
        // setContent resolve any resources.
        val lang = runBlocking { languageUseCase.getSelectedLanguage() }

        if (lang != null) {
            applyLanguage(this, lang)
        }else{
            // With no stored choice, the first system locale is used, and setting the layout
            // direction as well makes right-to-left locales mirror the layout.
            val locale = resources.configuration.locales[0]
            Locale.setDefault(locale)
            val config = resources.configuration
            config.setLocale(locale)
            config.setLayoutDirection(locale)

            this@AuthActivity.createConfigurationContext(config)

            // Update the activity resources
            this@AuthActivity.resources.updateConfiguration(config, resources.displayMetrics)

            // Also update the application context
            this@AuthActivity.application.createConfigurationContext(config)
            this@AuthActivity.application.resources.updateConfiguration(
                config,
                resources.displayMetrics
            )
        }
        
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // On success, MainActivity is started and this activity is finished, so back does
                // not return to login.
                AuthNavHost(
                    modifier = Modifier.fillMaxSize(),
                    loginSuccessListener = { startActivity(Intent(this, MainActivity::class.java)); finish() })
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data

        // The checks run in order and any failure returns silently: the scheme must be puraapp,
        // the data must be non-empty, deep links must be enabled and a handler must be registered.
        if (uri != null && "puraapp" == uri.scheme) {
            if (intent.dataString?.length == 0) return
            if (!DeepLinkState.enabled) {
                return
            }
            val handler: DeepLinkHandler = DeepLinkState.handler ?: return
            val data = intent.dataString ?: return
            val dataUri = Uri.parse(data)
            val config = handler.config
            if (dataUri.scheme == config.scheme) {
                if (dataUri.host == config.host) {
                    handler.webView.loadUrl(handler.redirectUrl!!)
                } else {
                    handler.webView.loadUrl(handler.fallbackUrl!!)
                }
            }
        }
    }
}
