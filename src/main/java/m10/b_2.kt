package m10

/** The shrunk name of kotlinx.serialization's [kotlinx.serialization.internal.AbstractPolymorphicSerializer]. */
typealias b_2<T> = kotlinx.serialization.internal.AbstractPolymorphicSerializer<T>
