/*
 * Old and new quantity for one medication request; isRemoved defaults to false.
 */
package domain.model.request

data class Medication(
    val isRemoved: Boolean = false,
    val medicationRequestId: Long,
    val newQuantity: Int,
    val prevQuantity: Int
)
