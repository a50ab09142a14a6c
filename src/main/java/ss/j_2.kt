package ss

/** Guava's ListenableFuture under its shrunk name; one type with [futures.ChainableFuture]. */
typealias j_2<T> = com.google.common.util.concurrent.ListenableFuture<T>
