package response

import records.Record

/** The records a Health Connect read returned, in the order the provider gave them. */
class ReadRecordsResponse<T : Record>(
    val records: List<T>
)
