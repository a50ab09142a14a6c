/*
 * Default next-click callback: a shared singleton whose invocation does nothing.
 */
package healthcare.form

object DefaultOnNextClick : () -> Unit {
    override fun invoke() {}
}
