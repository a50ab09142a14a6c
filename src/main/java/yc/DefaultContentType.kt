package yc

/**
 * The lazy list DSL's default content type (`{ null }`: every item of one type), under the name
 * the appointment list passes to `items`.
 */
object DefaultContentType : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
