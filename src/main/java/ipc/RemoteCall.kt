package ipc

import android.os.IInterface
import android.os.RemoteException
import androidx.health.platform.client.proto.o1_2
import futures.ResultFuture

/** One call on the bound service; the service's answer completes [resultFuture]. */
interface RemoteCall {
    @Throws(RemoteException::class)
    fun call(healthService: IInterface, resultFuture: ResultFuture<o1_2>)
}
