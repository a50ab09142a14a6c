/*
 * Carries only the receiving user's name inside a CheckForm.
 */
package app.callform

data class ToUser(
    val name: String
)
