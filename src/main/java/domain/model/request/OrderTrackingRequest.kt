/*
 * Wraps one Int encounter id; unlike neighbouring classes it carries no @Serializable annotation.
 */
package domain.model.request

data class OrderTrackingRequest(
    val encounterId: Int
)
