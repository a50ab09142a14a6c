package records

import android.content.Context
import app.health2.CardType
import fitbit.repository.FitbitRepository
import googlefit.fetchHealthData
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

     // The when covers every CardType, so a new CardType will not compile until it gets a branch
     // here.
     return when (cardType) {
            CardType.FITBIT -> {
                localSource.readHealthData(startTime, endTime)
            }
            CardType.WHOOP -> {
                remoteSource.healthDataFetch(startTime, endTime)
            }
            CardType.GOOGLE_FIT -> {
                // GOOGLE_FIT and HEALTH_CONNECT need the Context passed to this call; FITBIT and
                // POLAR do not.
                fetchHealthData(context, startTime, endTime)
            }

         CardType.GOOGLE_HEALTH_CONNECT -> {
             GetHealthDataFromHealthConnect.invoke(context, startTime, endTime)
         }

         }
    }



}
