/*
 * Shared report callback that does nothing with the report it receives.
 */
package app.report.ui

import app.model5.MedicalReport

val IgnoreResultCallback: (MedicalReport) -> Unit = {}
