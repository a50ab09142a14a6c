/*
 * Default birthday-click callback: a shared singleton that ignores the click.
 */
package healthcare.form

object DefaultOnBirthdayClick : () -> Unit {
    override fun invoke() {}
}
