/*
 * Loads additional health records for a time window from the source that matches a card type.
 * Unlike RecordDataSource, it holds the Android Context itself. It also uses the
 * getAdditionHealthData variants for Fitbit and Whoop. Only the Fitbit and Google Fit branches run
 * inside coroutineScope, so those calls wait for any coroutines they start.
 */
package records

import android.content.Context
import app.health2.CardType
import fitbit.repository.FitbitRepository
import app.googlefit.usecases.fetchHealthData
import app.metrics.getAdditionHealthData
import fitbit.repository.getAdditionHealthData
import kotlinx.coroutines.coroutineScope
import health.HealthData
import healthconnect.usecase.GetHealthDataFromHealthConnect
import app.metrics.MetricsLoader
import java.time.ZonedDateTime

class RecordRepository(
    private val context: Context,
    private val localSource: FitbitRepository,
    private val remoteSource: MetricsLoader
) {
     suspend fun readRecords(
        cardType: CardType,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ): List<HealthData> {

         // The when has no else, so every CardType value must be handled.
         return when (cardType) {
            CardType.FITBIT -> {
                coroutineScope { getAdditionHealthData(localSource, startTime, endTime) }
            }
            CardType.WHOOP -> {
                // The Whoop branch calls the loader extension directly, without a coroutineScope
                // wrapper.
                remoteSource.getAdditionHealthData(startTime, endTime)
            }
            CardType.GOOGLE_FIT -> {
                coroutineScope { fetchHealthData(context, startTime, endTime) }
            }
            CardType.GOOGLE_HEALTH_CONNECT -> {
                GetHealthDataFromHealthConnect.invoke(context, startTime, endTime)
            }

        }
    }



}
