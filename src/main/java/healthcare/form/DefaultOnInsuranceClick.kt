/*
 * Default insurance-click callback: a shared singleton that ignores the click.
 */
package healthcare.form

object DefaultOnInsuranceClick : () -> Unit {
    override fun invoke() {}
}
