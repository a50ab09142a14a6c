/*
 * Forwards an id and link pair unchanged to the wrapped callback.
 */
package app.cybevel

internal class ReportLinkCallback(
  private val onLinkClick: (id: String, link: String) -> Unit,
) : Function2<String, String, Unit> {
  override fun invoke(id: String, link: String) {
    onLinkClick.invoke(id, link)
  }
}
