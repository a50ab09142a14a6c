/*
 * A remote call that asks the health service for a permission token on behalf of a
 * HealthConnectionClient. call casts myObject to the client and myObject2 to the PermissionRequest
 * without checks, so it throws if it was built with other types. It gathers the package name, a
 * token string from shared preferences and the process importance, then sends them to the service
 * together with the request and a ResultCallback that wraps the caller's future.
 */
package health.client

import android.app.ActivityManager
import android.os.IInterface
import android.os.RemoteException
import androidx.health.platform.client.proto.o1_2
import futures.ResultFuture
import ipc.RemoteCall
import outcomes.TaskResult
import permission.PermissionRequest
import permission.PermissionToken
import service.HealthService
import tasks.TaskCallback

public class PermissionTokenCall(
    private val myIndex: Int,
    private val myObject: Any,
    private val myObject2: Any
) : RemoteCall,
    TaskCallback {
    public override operator fun invoke(result: Any) {
        when (this.myIndex) {
            1 -> {
                val javaClass = (result as TaskResult<*>).javaClass
            }
            else -> {
                val javaClass2 = (result as TaskResult<*>).javaClass
            }
        }
    }

    @Throws(RemoteException::class)
    override fun call(healthService: IInterface, resultFuture: ResultFuture<o1_2>) {
        val healthConnectionClient = myObject as HealthConnectionClient
        val permissionRequest = myObject2 as PermissionRequest
        val healthService2 = healthService as HealthService
        val newCreator: android.os.Parcelable.Creator<PermissionToken> = PermissionToken.CREATOR
        val realPackageName = healthConnectionClient.packageName
        val context = healthConnectionClient.context
        val getSharedPreferences = context.getSharedPreferences("PermissionTokenManager.healthdata", 0)
        // A missing token is passed on as null.
        val string = getSharedPreferences.getString("token", null)
        val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(runningAppProcessInfo)
        // The flag is true when the importance is foreground, foreground service or visible (100,
        // 125 or 200).
        healthService2.requestToken(
            PermissionToken(realPackageName, 112, string, runningAppProcessInfo.importance == 100 || runningAppProcessInfo.importance == 125 || runningAppProcessInfo.importance == 200), permissionRequest, ResultCallback(resultFuture)
        )
    }
}
