package collections

/** The lists the sick-leave screen shows: the repository's persistent lists. */
typealias ItemList<T> = app.persistent.PersistentList<T>
