package androidx.health.platform.client.proto

import java.time.Instant

/**
 * The request message of a Health Connect read sent to the provider's service: the record type's
 * name and the time range to read.
 */
class m1_2(
    val dataType: String,
    val startTime: Instant,
    val endTime: Instant
)
