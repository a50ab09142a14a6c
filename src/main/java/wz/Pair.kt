package wz

/** Kotlin's pair under its shrunk package; `u` and `v` are [kotlin.Pair.first] and [kotlin.Pair.second]. */
typealias Pair<A, B> = kotlin.Pair<A, B>
