/*
 * Default email-change callback: accepts the new text and does nothing.
 */
package healthcare.form

object DefaultOnEmailChange : (String) -> Unit {
    override fun invoke(p1: String) {}
}
