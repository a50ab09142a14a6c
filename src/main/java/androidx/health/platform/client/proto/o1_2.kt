package androidx.health.platform.client.proto

import records.Record

/** The response message of a Health Connect read: the records the provider returned. */
class o1_2(
    val records: List<Record>
)
