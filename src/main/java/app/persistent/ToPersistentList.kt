package app.persistent

import state.LoadState

/** The items as a [PersistentList]; one already is is returned as it is. */
fun <T> Iterable<T>.toPersistentList(): PersistentList<T> =
    this as? PersistentList<T> ?: ListPersistentList(this)

/** The same as [toPersistentList], under the name the order repositories use. */
fun <T> Iterable<T>.asPersistentList(): PersistentList<T> = toPersistentList()

/** A [PersistentList] of the given items, in order. */
fun <T> persistentListOf(vararg elements: T): PersistentList<T> = ListPersistentList(elements.asList())

/** A load of a list as a load of the same items as a [PersistentList]; loading and failure stay as they are. */
fun <T> LoadState<Iterable<T>>.asPersistentListState(): LoadState<PersistentList<T>> = when (this) {
    is LoadState.Success -> LoadState.Success(data.asPersistentList())
    is LoadState.Failure -> this
    LoadState.Loading -> LoadState.Loading
}
