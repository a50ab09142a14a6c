/*
 * Wraps a single String value in teamsTemp.
 */
package app.model4

data class TermsAndConditions(
    val teamsTemp: String
)
