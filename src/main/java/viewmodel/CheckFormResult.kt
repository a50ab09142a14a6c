/*
 * Carries one check-form outcome: a CheckFormResponse or an error text.
 */
package viewmodel

import app.callform.CheckFormResponse

data class CheckFormResult(
    val success: CheckFormResponse? = null,
    val error: String? = null
)
