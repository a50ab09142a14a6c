package flags

/** Guava's supplier, as the measurement flag holders implement it. */
typealias FlagSupplier<T> = com.google.common.base.Supplier<T>
