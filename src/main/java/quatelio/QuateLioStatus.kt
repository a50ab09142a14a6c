package quatelio

/**
 * Review state of an uploaded QuateLio document: status code 0 is Rejected, 1 Approved, and any
 * other code Pending.
 */
enum class QuateLioStatus {
    Pending,
    Approved,
    Rejected
}
