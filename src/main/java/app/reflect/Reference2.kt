package app.reflect

/** A Kotlin class reference, as serial descriptors and serializers name their classes. */
typealias Reference2 = kotlin.reflect.KClass<*>
