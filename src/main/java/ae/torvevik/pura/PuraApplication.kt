/*
 * Sets up the process by registering a lifecycle observer, starting OneSignal push and supplying
 * Coil's image loader. It then launches two main-thread coroutines. One passes the auth-state flow
 * to LogoutCollector and the other passes distinct theme values to NightModeCollector. authRepo
 * and settingStorageRepo must be assigned before those collectors read them, or the lateinit
 * access throws.
 */
package ae.torvevik.pura

import androidx.lifecycle.ProcessLifecycleOwner
import app.auth.AuthService
import app.di.AppLifecycleObserver
import app.di.BaseApplication
import app.di.OkHttpClientFactory
import app.health.repo.AuthStatusChecker
import app.networking.interceptor.ImageTokenInterceptor
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.onesignal.OneSignal
import domain.usecase.user.LogoutUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class PuraApplication : BaseApplication(), ImageLoaderFactory {
    lateinit var authRepo: AuthService
    lateinit var settingStorageRepo: AuthStatusChecker
    lateinit var logout: LogoutUseCase
    lateinit var appConfig: ImageTokenInterceptor
    private val lifecycleObserver = AppLifecycleObserver(this)
    override fun newImageLoader(): ImageLoader {
        // The lambda defers building the OkHttp client until Coil first needs it.
        return ImageLoader.Builder(this).callFactory {
            OkHttpClientFactory(this)()
        }.build()
    }

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // Logs everything to logcat but shows no on-screen log alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        // Initialize with your OneSignal App ID
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        // Use this method to prompt for push notifications.
        OneSignal.promptForPushNotifications(false, null)



        // Log out and return to the auth screen once the auth state turns false
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // The scope is not stored, so nothing here cancels it and collection lasts as long as
            // the process.
            authRepo
                .scope
                .collect(
                    LogoutCollector(this@PuraApplication),
                )
        }

        // Handle app mode on app launch / restart
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // distinctUntilChanged re-applies the mode only when the selection changes, since
            // setDefaultNightMode can recreate running activities.
            settingStorageRepo
                .getSelectedUiThemeFlow
                .distinctUntilChanged()
                .collect(NightModeCollector)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
