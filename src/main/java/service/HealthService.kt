package service

import android.os.IInterface
import android.os.RemoteException
import permission.PermissionRequest
import permission.PermissionToken

/** The provider's health data service as the client calls it. */
interface HealthService : IInterface {
    val apiVersion: Int

    @Throws(RemoteException::class)
    fun requestToken(token: PermissionToken, request: PermissionRequest, callback: ResultCallbackStub)
}
