/*
 * Default address-change callback: accepts the new text and does nothing.
 */
package healthcare.form

object DefaultOnAddressChange : (String) -> Unit {
    override fun invoke(p1: String) {}
}
