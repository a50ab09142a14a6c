package e00

/**
 * kotlin's platform implementations: how a suppressed exception is added to its cause. The base
 * looks addSuppressed up by reflection, for platforms whose Throwable may not have it.
 */
open class ThrowableStrategy {
    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }
}
