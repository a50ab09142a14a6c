package healthcare.form

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Replaces the flow's value with [block] applied to the current one, the state as receiver, as the
 * form's continuations and actions write it (`formState.update { copy(...) }`); atomic like
 * kotlinx's update, and inline so the block may call suspending functions.
 */
internal inline fun <T> MutableStateFlow<T>.update(block: T.() -> T) {
    while (true) {
        val current = value
        if (compareAndSet(current, current.block())) return
    }
}
