/*
 * Carries only the sending user's name inside a CheckForm.
 */
package app.callform

data class FromUser(
    val name: String
)
