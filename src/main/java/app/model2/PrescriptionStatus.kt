package app.model2

/**
 * Where a prescription order stands, from the status code the pharmacy API sends; each status has
 * its own title on the prescription card. A missing or unknown code is [ServerError]. The card's
 * buttons and the detail's label go by the position here, ServerError last.
 */
enum class PrescriptionStatus(val value: Int) {
    ReadyForPickup(1),
    Rejected(2),
    Waiting(3),
    InsuranceApproved(4),
    InsurancePartiallyApprovedWithCopayment(5),
    InsuranceDeclined(6),
    InProgress(7),
    OutForDelivery(8),
    Delivered(9),
    NotPossibleToDeliver(10),
    Cancelled(11),
    InsuranceInProgress(12),
    InProgressPartial(13),
    InProgressOutOfStock(14),
    InsuranceUpdateInProgress(15),
    ServerError(0);

    companion object {
        /** The insurance outcomes under the names the medication list compares them by. */
        val INSURANCE_APPROVED = InsuranceApproved
        val INSURANCE_PARTIALLY_APPROVED = InsurancePartiallyApprovedWithCopayment
        val INSURANCE_REJECTED = InsuranceDeclined

        fun fromInt(value: Int): PrescriptionStatus = entries.firstOrNull { it.value == value } ?: ServerError

        /** The same as [fromInt], under the name the storage mappings use. */
        fun fromValue(value: Int): PrescriptionStatus = fromInt(value)
    }
}
