/*
 * Carries a form-check response, an error message, or both; each defaults to null.
 */
package app.visithistory

import app.callform.CheckFormResponse

data class CheckFormResult(val success: CheckFormResponse? = null, val error: String? = null)
