package adapters

import android.os.IInterface
import futures.ResultFuture

/** The version call on a bound service: completes the future with what [versionGetter] reads. */
class RemoteOperationAdapter<T : IInterface>(
    private val versionGetter: (T) -> Int,
    private val kind: Int
) {
    fun call(service: T, future: ResultFuture<Int>) {
        future.set(versionGetter(service))
    }
}
