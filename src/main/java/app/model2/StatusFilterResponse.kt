/*
 * Holds one status filter by id and name. isChecked is a var, so setting it changes this object's
 * equals and hashCode.
 */
package app.model2

data class StatusFilterResponse(
    val id: Int,
    val name: String,
    var isChecked: Boolean
)
