package futures

import com.google.common.util.concurrent.AbstractFuture

/** A future completed from outside, by [set] or [setException]. */
class ResultFuture<T> : AbstractFuture<T>() {
    public override fun set(value: T): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}
