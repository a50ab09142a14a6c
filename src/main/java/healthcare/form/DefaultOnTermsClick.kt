/*
 * Default terms-click callback: a shared singleton that ignores the click.
 */
package healthcare.form

object DefaultOnTermsClick : () -> Unit {
    override fun invoke() {}
}
