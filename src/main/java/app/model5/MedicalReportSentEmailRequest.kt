/*
 * Carries only a type string, with no patient or date fields.
 */
package app.model5

data class MedicalReportSentEmailRequest(
    val type: String
)
