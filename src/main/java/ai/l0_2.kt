package ai

/** Shrunk name of the Health Connect record type: the app's own [records.Record]. */
typealias l0_2 = records.Record
