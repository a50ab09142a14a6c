package fitbit.repository

import kotlin.coroutines.EmptyCoroutineContext
import app.health2.CardType
import app.repository.impl.FitbitAuthRepositoryImpl
import app.usecase.AuthenticateFitbitUseCase
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.time.LocalDate

/**
 * For a user with Fitbit linked, opening the app reads the week from Fitbit's API and sends it
 * to the server: steps, calories and sleep hours (sync-user-data), then resting heart rate, SpO2,
 * active zone minutes and the sleep stages (sync-user-data-addition); the open home then shows today's steps.
 */
@RunWith(RobolectricTestRunner::class)
class FitbitSyncTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun syncSendsFitbitData() {
        val email = "fitbit.sync@example.com"
        signedIn(email, "+971517500001")
        linkFitbit()
        val day = LocalDate.now().minusDays(1)
        val fitbit = backend.wearables.fitbit
        fitbit.recordDay(email, day, steps = 8432, calories = 2150, restingHeartRate = 58, spo2 = 96.0, activeZoneMinutes = 35,
            lightSleepMinutes = 250, deepSleepMinutes = 80, remSleepMinutes = 95, awakeMinutes = 25)
        fitbit.recordDay(email, LocalDate.now(), steps = 4321, calories = 900, restingHeartRate = 60, spo2 = 97.0, activeZoneMinutes = 10,
            lightSleepMinutes = 200, deepSleepMinutes = 60, remSleepMinutes = 70, awakeMinutes = 20)

        launchMain()

        waitUntil("the tracker's day reaches the server") {
            backend.wearables.synced(email)[day.toString()]?.keys?.containsAll(listOf(1, 2, 3, 6, 7, 8, 9, 10, 11)) == true
        }
        val synced = backend.wearables.synced(email)[day.toString()]!!.mapValues { it.value.toDouble() }
        assertEquals(8432.0, synced.getValue(1), 0.0)
        assertEquals(2150.0, synced.getValue(2), 0.0)
        assertEquals(425 / 60.0, synced.getValue(3), 0.01)
        assertEquals(58.0, synced.getValue(6), 0.0)
        assertEquals(96.0, synced.getValue(7), 0.0)
        assertEquals(35.0, synced.getValue(8), 0.0)
        assertEquals(80.0, synced.getValue(10), 0.0)

        // The finished sync refreshes the open home: today's steps as the server now has them.
        waitFor("4,321 | 10,000")
    }

    /** Fitbit linked earlier, as the connect screen does it: the code from Fitbit's page, exchanged with the PKCE verifier. */
    private fun linkFitbit() {
        val credentials = graph.fitbitCredentialsProvider.get()
        val page = URL(credentials.authUrl).readText()
        val code = Regex("[?&]code=([^&\"]+)").find(page)!!.groupValues[1]
        val useCase = AuthenticateFitbitUseCase(
            app, credentials, FitbitAuthRepositoryImpl(graph.fitbitTokenApiProvider.get(), graph.dispatchersProvider.get())
        )
        runBlocking {
            assertNotNull(useCase.authenticateFitbit(code, credentials))
            graph.authorizeUserRepositoryProvider.get().submitEvent(CardType.FITBIT)
        }
    }
}
