/*
 * Default agree-change callback: accepts the checkbox value and does nothing.
 */
package healthcare.form

object DefaultOnAgreeChange : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
