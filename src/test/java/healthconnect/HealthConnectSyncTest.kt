package healthconnect

import kotlin.coroutines.EmptyCoroutineContext
import android.health.connect.HealthConnectException
import android.health.connect.HealthConnectManager
import android.health.connect.InsertRecordsResponse
import android.health.connect.aidl.IHealthConnectService
import android.health.connect.datatypes.HeartRateRecord
import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.StepsRecord
import android.os.OutcomeReceiver
import app.health2.CardType
import host.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager
import java.time.LocalDate
import java.time.ZoneId

/**
 * For a user with Health Connect linked, opening the app reads the week's records from Health
 * Connect (what other apps on the phone wrote there) and sends the day's steps and heart rate to
 * the server.
 */
@RunWith(RobolectricTestRunner::class)
class HealthConnectSyncTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun syncSendsHealthConnectReadings() {
        val email = "health.connect@example.com"
        signedIn(email, "+971517500002")
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService::class.java, HealthConnectStore().service)
        // A step counter on the phone wrote yesterday morning's hour into Health Connect.
        val day = LocalDate.now().minusDays(1)
        val start = day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant()
        val written = listOf(
            StepsRecord.Builder(Metadata.Builder().build(), start, start.plusSeconds(3600), 5678).build(),
            HeartRateRecord.Builder(Metadata.Builder().build(), start, start.plusSeconds(60), listOf(
                HeartRateRecord.HeartRateSample(70, start), HeartRateRecord.HeartRateSample(80, start.plusSeconds(30)),
            )).build(),
            // A second reading an hour later: the day's heart rate is the mean of all four samples.
            HeartRateRecord.Builder(Metadata.Builder().build(), start.plusSeconds(3600), start.plusSeconds(3660), listOf(
                HeartRateRecord.HeartRateSample(60, start.plusSeconds(3600)), HeartRateRecord.HeartRateSample(60, start.plusSeconds(3630)),
            )).build(),
        )
        app.getSystemService(HealthConnectManager::class.java)!!.insertRecords(written, Runnable::run,
            object : OutcomeReceiver<InsertRecordsResponse, HealthConnectException> {
                override fun onResult(result: InsertRecordsResponse) = Unit
                override fun onError(error: HealthConnectException) = throw error
            })
        runBlocking { graph.authorizeUserRepositoryProvider.get().submitEvent(CardType.GOOGLE_HEALTH_CONNECT) }

        launchMain()

        waitUntil("the day's readings reach the server") {
            backend.wearables.synced(email)[day.toString()]?.keys?.containsAll(listOf(1, 6)) == true
        }
        val synced = backend.wearables.synced(email)[day.toString()]!!
        assertEquals(5678.0, synced.getValue(1).toDouble(), 0.0)
        assertEquals(67.0, synced.getValue(6).toDouble(), 0.0)
    }
}
