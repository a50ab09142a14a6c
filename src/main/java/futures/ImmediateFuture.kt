package futures

import com.google.common.util.concurrent.AbstractFuture

/** A future already completed with [value]. */
class ImmediateFuture<T>(value: T) : AbstractFuture<T>() {
    init {
        set(value)
    }
}
