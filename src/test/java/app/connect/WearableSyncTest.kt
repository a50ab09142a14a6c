package app.connect

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import app.di.BackendUrls
import app.health2.CardType
import app.repository.impl.WhoopAuthRepositoryImpl
import app.usecase.AuthenticateWhoopUseCase
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate

/**
 * For a user with WHOOP linked, opening the app sends what the band recorded to the server:
 * the day's recovery, strain and sleep (sync-user-data) and the resting heart rate
 * (sync-user-data-addition); the home shows the band's metrics.
 */
@RunWith(RobolectricTestRunner::class)
class WearableSyncTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun syncSendsWhoopData() {
        val email = "whoop.sync@example.com"
        signedIn(email, "+971506000002")
        linkWhoop()
        val day = LocalDate.now().minusDays(1)
        backend.wearables.whoop.recordDay(
            email, day, recoveryScore = 64.0, restingHeartRate = 52.0, spo2 = 97.0,
            lightSleepMinutes = 240, deepSleepMinutes = 90, remSleepMinutes = 100, awakeMinutes = 30,
            strain = 11.5, workoutMinutes = 40, workoutKilojoule = 1200.0,
        )
        recordRecovery(email, LocalDate.now(), 81.0)

        launchMain()

        waitUntil("the band's day reaches the server") {
            backend.wearables.synced(email)[day.toString()]?.keys?.containsAll(listOf(6, 7)) == true
        }
        val synced = backend.wearables.synced(email)[day.toString()]!!
        assertEquals(64.0, synced.getValue(6).toDouble(), 0.0)
        assertEquals(52.0, synced.getValue(7).toDouble(), 0.0)
        assertNotNull(synced[3])
        // The home's steps widget shows the band's recovery for a WHOOP user: today's, of 100, once
        // the home is pulled down after the sync.
        waitFor("Recovery score")
        waitUntil("today's recovery reaches the server") { backend.wearables.synced(email)[LocalDate.now().toString()]?.get(6)?.toDouble() == 81.0 }
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() }
        waitFor("81 | 100")
    }

    /** Pulling the home down syncs the band again, so a reading the band added since reaches the server. */
    @Test
    fun pullingTheHomeSyncsAgain() {
        val email = "whoop.pull@example.com"
        signedIn(email, "+971519400001")
        linkWhoop()
        val day = LocalDate.now().minusDays(1)
        recordRecovery(email, day, 64.0)
        launchMain()
        waitUntil("the start's syncs") { backend.wearables.synced(email)[day.toString()]?.keys?.containsAll(listOf(6, 7)) == true }

        val earlier = day.minusDays(1)
        recordRecovery(email, earlier, 71.0)
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() }
        waitUntil("the pull syncs the new reading") { backend.wearables.synced(email)[earlier.toString()]?.get(6)?.toDouble() == 71.0 }
    }

    private fun recordRecovery(email: String, day: LocalDate, recovery: Double) = backend.wearables.whoop.recordDay(
        email, day, recoveryScore = recovery, restingHeartRate = 52.0, spo2 = 97.0,
        lightSleepMinutes = 240, deepSleepMinutes = 90, remSleepMinutes = 100, awakeMinutes = 30,
        strain = 11.5, workoutMinutes = 40, workoutKilojoule = 1200.0,
    )

    /** WHOOP linked earlier, as the connect screen does it: the code from Whoop's page, exchanged. */
    private fun linkWhoop() {
        val authorize = BackendUrls.resolve("https://api.prod.whoop.com/oauth/oauth2/auth") +
            "?client_id=YOUR_WHOOP_CLIENT_ID&response_type=code&scope=offline+read:recovery&redirect_uri=" +
            URLEncoder.encode("exampleapp://whoopAuth", "UTF-8")
        val page = URL(authorize).readText()
        val code = Regex("[?&]code=([^&\"]+)").find(page)!!.groupValues[1]
        val useCase = AuthenticateWhoopUseCase(
            app, graph.createWhoopCredentialsStore(),
            WhoopAuthRepositoryImpl(graph.whoopTokenApiProvider.get(), graph.dispatchersProvider.get())
        )
        runBlocking {
            assertNotNull(useCase.authenticateWhoop(code, useCase.credentialsRepository))
            graph.authorizeUserRepositoryProvider.get().submitEvent(CardType.WHOOP)
        }
    }
}
