/*
 * Default country-click callback: a shared singleton that ignores the click.
 */
package healthcare.form

object DefaultOnCountryClick : () -> Unit {
    override fun invoke() {}
}
