package health.client

import service.HealthService

/** Reads the bound service's API version. */
class ResponseDeserializer(private val kind: Int) : (HealthService) -> Int {
    override fun invoke(service: HealthService): Int = service.apiVersion
}
