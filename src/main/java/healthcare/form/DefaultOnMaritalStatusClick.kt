/*
 * Default marital-status-click callback: a singleton that ignores the click.
 */
package healthcare.form

object DefaultOnMaritalStatusClick : () -> Unit {
    override fun invoke() {}
}
