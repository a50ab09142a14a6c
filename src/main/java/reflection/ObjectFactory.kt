package reflection

/** Makes a new, empty container object of [T] for a deserializer to fill. */
interface ObjectFactory<T> {

    fun createMap(): T
}
