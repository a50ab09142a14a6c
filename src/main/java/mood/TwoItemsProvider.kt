package mood

/**
 * Produces the value returned by hs.e_2.u for 2.
 */
object TwoItemsProvider : () -> Any? {
    /**
     * Each call runs hs.e_2.u(2) again; nothing is cached here.
     */
    override fun invoke(): Any? = hs.e_2.u(2)
}
