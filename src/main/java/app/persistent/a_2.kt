package app.persistent

/** The project's read-only [PersistentList] under its shrunk name, as the blood marker graph data holds it. */
typealias a_2<E> = PersistentList<E>
