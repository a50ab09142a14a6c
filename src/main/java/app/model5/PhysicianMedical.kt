/*
 * Minimal physician reference whose id and name are both non-null strings.
 */
package app.model5

data class PhysicianMedical(
    val id: String,
    val name: String,
)
