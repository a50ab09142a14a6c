/*
 * Reads step, calorie, distance, heart-rate and sleep records from HealthConnectManager for an
 * instant range and folds them into a list of HealthData with one entry per local date. Each
 * getter turns a record into a numeric string and a fixed item type and hands it to accumulate.
 * accumulate finds or creates that date's entry and either adds to the existing item of that type
 * or appends a new HealthItem. invoke builds one list and runs the getters one after another, all
 * writing into it.
 */
package healthconnect.usecase

import records.CaloriesRecord
import records.DistanceRecord
import records.HeartRateRecord
import records.SleepRecord
import records.StepsRecord
import health.HealthData
import health.HealthItem
import healthconnect.HealthConnectManager
import units.Length
import util.Address
import java.time.Instant
import java.time.ZonedDateTime

object GetHealthDataFromHealthConnect {
    suspend fun getSteps(context: android.content.Context, healthData: ArrayList<HealthData>, start : Instant, end : Instant){
        val reader = HealthConnectManager

        reader.readData(context, start, end, StepsRecord::class).let {
            it.forEach {
                val value = it.count.toString()
                // health item type of steps
                val itemKey = 1
                var time = it.time
                accumulate(time, value, itemKey, healthData)
            }
        }
    }

    suspend fun getCalories(context: android.content.Context, healthData: MutableList<HealthData>, start : Instant, end : Instant) {
        val reader = HealthConnectManager
        reader.readData(context, start, end, CaloriesRecord::class).let {
            it.forEach {
                var time = it.time
                val value = it.energy.kilocalories.toString()
                // health item type of calories
                val healthItemKey = 2
                accumulate(time, value, healthItemKey, healthData)
            }
        }
    }

    suspend fun getDistance(context: android.content.Context, healthData: MutableList<HealthData>, start : Instant, end : Instant) {
        val reader = HealthConnectManager
        reader.readData(context, start, end, DistanceRecord::class).let {
            it.forEach {
                var time = it.time
                val v = it.distance
                // Distances are stored in kilometres: a value already in KILOMETERS is kept, and
                // any other unit goes through its metre value divided by 1000.
                val value = if (v.unit == Length.Type.KILOMETERS) v.value else v.inMeters / 1000
                // health item type of distance
                var itemKey = 5
                accumulate(time, value.toString(), itemKey, healthData)
            }
        }
    }

    suspend fun getHeartRate(context: android.content.Context, healthData: MutableList<HealthData>, start : Instant, end : Instant) {
        val reader = HealthConnectManager

        reader.readData(context, start, end, HeartRateRecord::class).let {
            // Records with no samples are dropped first, so the mean below never divides by zero.
            // The rest are grouped by the date of their time; a group whose records have a null
            // time is later skipped by accumulate.
            it.filter { it.samples.isNotEmpty() }.groupBy { it.time?.let { t -> Address.toLocalDate(t) } }.values.forEach { day ->
                // One mean per date over every sample of that date's records.
                val samples = day.flatMap { it.samples }
                // Mean over the day's samples, e.g. 60, 70 and 80 bpm give 210 / 3 = 70.
                var value = samples.sumOf { it.beatsPerMinute } / samples.size
                // health item type of heart rate
                var healthItemKey = 6
                // The day's first record supplies both the date and the item's timestamp.
                accumulate(day.first().time, value.toString(), healthItemKey, healthData)
            }
        }
    }

    suspend fun getSleep(context: android.content.Context, healthData: MutableList<HealthData>, start : Instant, end : Instant) {
        val reader = HealthConnectManager
        reader.readData(context, start, end, SleepRecord::class).let {
            it.forEach {
                // Milliseconds from whole seconds, so sub-second parts are dropped, e.g. 23:00 to
                // 06:30 gives 27000 s, or 27000000 ms.
                var timeInTd: Long = 1000 * (it.end.epochSecond - it.start.epochSecond)
                var value = Address.toDuration(timeInTd).toString()
                // health item type of sleep
                var healthItemKey = 3
                accumulate(it.start, value, healthItemKey, healthData)
            }
        }
    }

    fun accumulate(start : Instant?, value : String?, healthItemKey : Int, healthData: MutableList<HealthData>) {
        if(start == null || value == null || value.isBlank() || !(value.toDouble() > 0)) {
            return
        }
        val date = Address.toLocalDate(start)
        val item = healthData.find { it.date == date }
        if (item != null) {
            val survey = item.healthItems
            val healthItem = survey.find { it.type == healthItemKey }
            if (healthItem != null) {
                // Values of the same type on one date add up, e.g. 1200 and 800 steps become
                // "2000.0". The item keeps the timestamp of its first record.
                val cumulative = healthItem.value.toDouble() + value.toDouble()
                healthItem.value = cumulative.toString()
            } else {
                survey.add(HealthItem(healthItemKey, value, Address.toLocalDateTime(start)))
            }
        } else {
            val h = HealthData(date)
            val p = HealthItem(healthItemKey, value, Address.toLocalDateTime(start))
            h.healthItems.add(p)
            healthData.add(h)
        }
    }

    /**
     * The getters run sequentially and share one list without locking. Their call order fixes the
     * order of items within each date.
     */
    suspend operator fun invoke(context: android.content.Context, start: ZonedDateTime, end: ZonedDateTime): MutableList<HealthData> {
        var healthData = ArrayList<HealthData>()
        val start = start.toInstant()
        val end = end.toInstant()
        getSteps(context, healthData, start, end)
        getHeartRate(context, healthData, start, end)
        getCalories(context, healthData, start, end)
        getDistance(context, healthData, start, end)
        getSleep(context, healthData, start, end)
        return healthData
    }
}
