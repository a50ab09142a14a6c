package filters

/** Guava's predicate, whose [com.google.common.base.Predicate.apply] tells whether an element matches. */
typealias Filter<T> = com.google.common.base.Predicate<T>
