/*
 * Puts a fake Play update manager, offering an immediate update to version code 40, into the app
 * graph. It then raises the server's required version to 37 with force and waits until the fake
 * reports its immediate flow as visible.
 */
package app.update

import kotlin.coroutines.EmptyCoroutineContext
import app.di.internal.InstanceProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import host.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When the server requires a newer version than the installed one, Play's blocking update shows. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun requiredUpdateShowsTheImmediateFlow() {
        signedIn("update.h4@example.com", "+971504000004")
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(40, AppUpdateType.IMMEDIATE) }
        // This is replaced before launchMain, so the started app's update check meets this fake.
        graph.appUpdateManagerProvider = InstanceProvider<AppUpdateManager> { store }
        // The current requirement is read first so that finally can write it back unforced, even
        // if the wait times out.
        val installed = backend.versions.androidVersion.toInt()
        backend.versions.require(37, force = true)
        try {
            launchMain()
            waitUntil("Play's immediate update flow shows") { store.isImmediateFlowVisible }
        } finally {
            backend.versions.require(installed, force = false)
        }
    }
}
