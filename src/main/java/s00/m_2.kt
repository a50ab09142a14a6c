package s00

/** kotlin.text under its shrunk name: equals. */
object m_2 {
    @JvmStatic
    fun D(text: String?, other: String?): Boolean = text.equals(other)
}
