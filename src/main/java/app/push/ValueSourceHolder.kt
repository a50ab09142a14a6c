package app.push

/** The shared value sources; the suppliers touch it before they hand out a value. */
object ValueSourceHolder {
    @JvmField
    val items: MutableList<ValueSource> = mutableListOf()
}
