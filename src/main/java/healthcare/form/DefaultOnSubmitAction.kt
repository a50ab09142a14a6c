/*
 * Default submit callback: a shared singleton whose invocation does nothing.
 */
package healthcare.form

object DefaultOnSubmitAction : () -> Unit {
    override fun invoke() {}
}
