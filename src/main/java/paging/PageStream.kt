package paging

/** androidx.paging.Pager under the name the facility list's view model uses. */
typealias PageStream<Key, Value> = androidx.paging.Pager<Key, Value>
