package i10

/** The shrunk name of kotlinx.serialization's [kotlinx.serialization.SerializationStrategy]. */
typealias i_2<T> = kotlinx.serialization.SerializationStrategy<T>
