package ui.credentials

/**
 * Casts its three arguments to String, String and Boolean and otherwise does nothing.
 */
internal object NoOpStringBooleanCallback : Function3<Any?, Any?, Any?, Unit> {
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val email = p1 as String
        val phone = p2 as String
        val remember = p3 as Boolean
    }
}
