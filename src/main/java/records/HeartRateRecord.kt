package records

import java.time.Instant

/** The heart-rate samples of one Health Connect reading, taken at [time]; may hold no samples. */
data class HeartRateRecord(
    val samples: List<Sample>,
    val time: Instant
) : Record {

    /** One heart-rate measurement in beats per minute. */
    data class Sample(
        val time: Instant,
        val beatsPerMinute: Long
    )
}
