package ej

/*
 * ej is androidx.paging under its shrunk name: the types the code names here are the paging
 * library's own classes.
 */

typealias b2_2<K, V> = androidx.paging.PagingSource<K, V>

typealias c2_2<K, V> = androidx.paging.PagingState<K, V>

/** A snapshot of the loaded items, indexed like a list. */
typealias c0_2<T> = androidx.paging.ItemSnapshotList<T>
