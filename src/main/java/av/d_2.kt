package av

/** kotlin.collections' CollectionsKt under its shrunk name: m = `lastIndex`. */
object d_2 {
    @JvmStatic
    fun m(list: List<*>): Int = list.lastIndex
}
