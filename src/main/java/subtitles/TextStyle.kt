package subtitles

/**
 * The style of a subtitle region. Styles chain: a style takes each property it lacks from the
 * styles chained onto it.
 */
class TextStyle {

    private val properties = LinkedHashMap<String, Any>()

    /** Takes every property that [ancestor] sets and this style does not; returns this style. */
    fun chain(ancestor: TextStyle?): TextStyle {
        if (ancestor != null) {
            for ((name, value) in ancestor.properties) {
                properties.putIfAbsent(name, value)
            }
        }
        return this
    }
}
