package host

import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/**
 * The host's part that Robolectric leaves out: it starts the manifest's content providers
 * (Firebase, androidx.startup) as the device does at process start, and ends the process's Koin
 * with the test, since Robolectric makes a new application in the same process for every test.
 * Outer to the activity rule; the device keystore ([AndroidKeyStoreProvider.install]) goes in
 * before the application is made, in the test class's @BeforeClass.
 */
class HostRule : TestRule {
    override fun apply(base: Statement, description: Description): Statement = object : Statement() {
        override fun evaluate() {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ae.torvevik.pura.firebaseinitprovider")
            Robolectric.setupContentProvider(InitializationProvider::class.java, "ae.torvevik.pura.androidx-startup")
            try {
                base.evaluate()
            } finally {
                stopKoin()
            }
        }
    }
}
