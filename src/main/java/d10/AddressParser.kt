package d10

/**
 * Readable name of an R8-merged helper class; here, the runtime's invalidApplier as [l_2.t].
 */
object AddressParser {
    @JvmStatic
    fun invalidApplier() {
        l_2.t()
    }
}
