package quatelio

/**
 * Review state of an uploaded QuateLio document: status code 0 is Rejected, 1 Approved, and any
 * other code Pending.
 */
enum class QuateLioStatus {
    // In the order of the codes, as the history's status label reads the ordinal.
    Rejected,
    Approved,
    Pending
}
