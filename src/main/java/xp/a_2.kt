@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xp

import kotlin.reflect.KClass
import kotlinx.serialization.internal.throwSubtypeNotRegistered

/**
 * The shrunk host of kotlinx.serialization's polymorphic-serializer statics: [k] is
 * throwSubtypeNotRegistered, the error for a subclass with no serializer under [baseClass].
 */
object a_2 {
    @JvmStatic
    fun k(subClassName: String?, baseClass: KClass<*>): Nothing = throwSubtypeNotRegistered(subClassName, baseClass)
}
