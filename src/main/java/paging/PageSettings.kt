package paging

/** androidx.paging.PagingConfig under the name the facility list's view model uses. */
typealias PageSettings = androidx.paging.PagingConfig
