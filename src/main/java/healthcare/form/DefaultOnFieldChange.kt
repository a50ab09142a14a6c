/*
 * Default field-change callback: accepts the changed value and does nothing.
 */
package healthcare.form

object DefaultOnFieldChange : (String) -> Unit {
    override fun invoke(value: String) {}
}
