/*
 * Loads health records for a time window from the source that matches a card type. The Fitbit,
 * Whoop and Google Fit loaders run inside coroutineScope, so the call returns only after any
 * coroutines they start have finished. Health Connect is called without that wrapper. The Context
 * is passed on each call, while the Fitbit repository and the metrics loader come from the
 * constructor.
 */
package records

import android.content.Context
import app.health2.CardType
import fitbit.repository.FitbitRepository
import app.googlefit.usecases.fetchHealthData
import app.metrics.HealthDataFetch
import fitbit.repository.getHealthData
import kotlinx.coroutines.coroutineScope
import health.HealthData
import healthconnect.usecase.GetHealthDataFromHealthConnect
import app.metrics.MetricsLoader
import java.time.ZonedDateTime

class RecordDataSource(
    private val localSource: FitbitRepository,
    private val remoteSource: MetricsLoader
) {
    suspend fun readRecords(
        context: Context,
        cardType: CardType,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ): List<HealthData> {

     // The when is used as an expression with no else, so each CardType value needs a branch here.
     return when (cardType) {
            CardType.FITBIT -> {
                coroutineScope { getHealthData(localSource, startTime, endTime) }
            }
            CardType.WHOOP -> {
                // HealthDataFetch is built first and then invoked with the current scope as its
                // argument.
                coroutineScope { HealthDataFetch(remoteSource, startTime, endTime)(this) }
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
