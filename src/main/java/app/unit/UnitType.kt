package app.unit

/**
 * Compares and names packed [androidx.compose.ui.unit.TextUnitType] values (their raw longs), as
 * Compose does: Unspecified 0, Sp 1 and Em 2 in bits 32 and up.
 */
object UnitType {
    private const val UNSPECIFIED = 0L
    private const val SP = 0x100000000L
    private const val EM = 0x200000000L

    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second

    /** "Unspecified", "Sp" or "Em", as TextUnitType names itself; "Invalid" for other bits. */
    @JvmStatic
    fun asString(type: Long): String = when (type) {
        UNSPECIFIED -> "Unspecified"
        SP -> "Sp"
        EM -> "Em"
        else -> "Invalid"
    }
}
