/*
 * One result row with its value, unit, range and interpretation, all kept as strings.
 */
package app.model5

data class MedicalReportResult(
    val resultType: String,
    val resultValue: String,
    val resultUnit: String,
    val resultRange: String,
    val resultInterpretation: String,


    )
