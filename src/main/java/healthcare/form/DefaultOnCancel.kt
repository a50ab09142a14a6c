/*
 * Default cancel callback: a shared singleton whose invocation does nothing.
 */
package healthcare.form

object DefaultOnCancel : () -> Unit {
    override fun invoke() {}
}
