/*
 * Default back-click callback: a shared singleton whose invocation does nothing.
 */
package healthcare.form

object DefaultOnBackClick : () -> Unit {
    override fun invoke() {}
}
