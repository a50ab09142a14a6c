package enums

/**
 * Helpers for enums that compiled code holds as ints: the enum's ordinal plus one, so that 0 can
 * stand for null.
 */
object IntEnums {
    /** The ordinal of an enum held as an int; 0 (null) has none. */
    @JvmStatic
    fun ordinal(value: Int): Int {
        if (value == 0) throw NullPointerException()
        return value - 1
    }
}
