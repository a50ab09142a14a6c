/*
 * Maps a list position to the mapper's result for that item.
 */
package app.widgets.preview

class IndexedItemMapper(val items: List<Any?>, val mapper: (Any?) -> Any?): Function1<Any, Any?>{
    override fun invoke(index: Any) =
        mapper(items[(index as Number).toInt()])
}
