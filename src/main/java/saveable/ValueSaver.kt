package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** A [Saver] made of two functions: [saveValue] turns a value into a saveable one, [restoreValue] back. */
class ValueSaver(
    private val saveValue: (SaverScope, Any?) -> Any?,
    private val restoreValue: (Any) -> Any?,
) : Saver<Any?, Any> {

    override fun SaverScope.save(value: Any?): Any? = saveValue(this, value)

    override fun restore(value: Any): Any? = restoreValue(value)
}
