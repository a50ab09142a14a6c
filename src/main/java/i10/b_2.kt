package i10

/** The shrunk name of kotlinx.serialization's [kotlinx.serialization.KSerializer], as its arrays hold it. */
typealias b_2 = kotlinx.serialization.KSerializer<*>
