/*
 * Hosts the main screen. Before the base onCreate it applies the stored language, defaulting to
 * English, then draws ActivityScreenComposable inside the theme. It holds the view model and an
 * intent-sender launcher that other code reaches through the activity instance, plus a composable
 * helper that shows update dialogs once an update is reported.
 */
package ae.torvevik.pura.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import bridge.BaseMainActivity
import bridge.IntentSenderResultCallback
import app.ui.bridge.ShowDialogsCoroutine
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.runBlocking
import localization.applyLanguage
import app.ui.model.Language
import app.repository.LanguageRepository
import app.ui.theme.AppTheme
import app.model3.UpdateInfo

class MainActivity : BaseMainActivity() {
    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPoint {
        fun getLanguageUseCase(): LanguageRepository
    }

    val viewModel: MainViewModel by viewModels()

    /**
     * Registering in a property initializer means registration happens before the activity starts,
     * which the result API requires.
     */
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            IntentSenderResultCallback(this, 0)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        
        val entryPoint = EntryPointAccessors.fromApplication(this, EntryPoint::class.java)
        val languageUseCase = entryPoint.getLanguageUseCase()
        val lang = runBlocking { languageUseCase.getSelectedLanguage() }
        
        // AuthActivity falls back to the device locale, but here a missing choice means English.
        applyLanguage(this, lang ?: Language.English)
        
        super.onCreate(savedInstanceState)
        
        setContent {
            AppTheme {
                ActivityScreenComposable(this)
            }
        }
    }

    companion object {
        @Composable
        fun onSessionChanged(
            activity: MainActivity,
            update: UpdateInfo?
        ) {
            // Dialogs launch only when an update is present and available. Because the effect is
            // keyed on Unit, it runs once while this call stays in composition and ignores later
            // update values.
            if (update != null && update.updateAvailable) {
                LaunchedEffect(Unit) {
                    ShowDialogsCoroutine(activity, update)
                }
            }
        }
    }
}
