package errors

/**
 * The failure that inlined Compose node emission raises when the composer's applier is not the
 * one the node expects (Compose runtime's own invalidApplier, which its inline code calls).
 */
object ApplierErrors {
    @JvmStatic
    fun invalidApplier(): Nothing = error("Invalid applier")
}
