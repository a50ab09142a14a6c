package physician

import kotlinx.serialization.Serializable

/**
 * The page of physicians the get-physicians endpoint returns; results keep the server's order and
 * are empty when the key is absent.
 */
@Serializable
data class PhysicianMainResponse(
    val results: List<PhysicianResponse> = emptyList()
)
