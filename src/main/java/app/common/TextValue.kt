/*
 * Holds a text value with its error flag, invalidMessage, optional ApiException and hideText flag.
 */
package app.common

import ae.torvevik.core.exception.ApiException

data class TextValue(
    val value: String = "",
    val isError: Boolean = false,
    val invalidMessage: Medication = Medication.NONE,
    val backendError: ApiException? = null,
    val hideText: Boolean = false
)
