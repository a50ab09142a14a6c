/*
 * Wraps an id callback so it can be invoked with an (id, title) pair.
 */
package app.deliverydetail

class IndexedSelectionHandler(
    val callback: (Int) -> Unit,
) {
    operator fun invoke(id: Int, title: String) { callback(id) }
}
