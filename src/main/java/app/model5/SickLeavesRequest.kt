package app.model5

// Sick Leaves
data class SickLeavesRequest(
    val patientId: String?,
    val fromDate: String,
    val toDate: String,
)
