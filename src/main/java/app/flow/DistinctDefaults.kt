package app.flow

/**
 * The key selector and equivalence `distinctUntilChanged` uses when none is given: the value
 * itself, compared with ==. Shared instances, so a flow already made distinct with them is known.
 */
object DistinctDefaults {

    @JvmField
    val keySelector: (Any?) -> Any? = { it }

    @JvmField
    val areEquivalent: (Any?, Any?) -> Boolean = { old, new -> old == new }
}
