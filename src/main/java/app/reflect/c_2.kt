package app.reflect

/** Shrunk name of kotlin.reflect.KClass. */
typealias c_2<T> = kotlin.reflect.KClass<T>
