/*
 * Default name-change callback: accepts the new text and does nothing.
 */
package healthcare.form

object DefaultOnNameChange : (String) -> Unit {
    override fun invoke(p1: String) {}
}
