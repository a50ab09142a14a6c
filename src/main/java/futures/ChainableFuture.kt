package futures

/** A future that takes listeners: Guava's ListenableFuture. */
typealias ChainableFuture<T> = com.google.common.util.concurrent.ListenableFuture<T>
