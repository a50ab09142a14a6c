/*
 * Holds the medical report screen's state, with each date kept in three forms (raw string, display
 * string and milliseconds) and the reports defaulting to an empty list built by okhttp's
 * immutableListOf.
 */
package medical.report

import app.model5.MedicalReport
import okhttp3.internal.immutableListOf

/**
 * Only orderId, type and displayName are var, so they can change on an existing instance;
 * searchQuery alone is nullable and defaults to null.
 */
data class MedicalReportState(
    val patientId: String ="",
    val startDate: String ="",
    val endDate: String ="",
    val startDateDisplay: String ="",
    val endDateDisplay: String ="",
    val startDateInMills: Long = 0L,
    val endDateInMills: Long = 0L,
    var orderId: String = "",
    var type: String = "",
    var displayName: String = "",
    val file: String = "",
    val reportsList: List<MedicalReport> = immutableListOf(),
    val isShowError: Boolean = false,
    val isShowSuccess: Boolean = false,
    val title: String = "",
    val errorMessage: String = "Error",
    val successMessage: String = "Success",
    val isLoading: Boolean = false,
    val isZennomexAccessible: Boolean = false,
    val searchQuery: String? = null
)
