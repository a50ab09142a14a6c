/*
 * Default phone-change callback: accepts the new value and does nothing.
 */
package healthcare.form

object DefaultOnPhoneChange : (String) -> Unit {
    override fun invoke(value: String) {}
}
