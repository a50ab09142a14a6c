/*
 * Default Seha-change callback: accepts the passed string and does nothing.
 */
package healthcare.form

object DefaultOnSehaChange : (String) -> Unit {
    override fun invoke(p1: String) {}
}
