package health.client

import android.os.IBinder
import service.HealthService

/** Makes the service interface from the provider's binder (a local binder only; no IPC proxy). */
class RequestSerializer(private val kind: Int) : (IBinder) -> HealthService {
    override fun invoke(binder: IBinder): HealthService =
        binder.queryLocalInterface(HealthService::class.java.name) as HealthService
}
