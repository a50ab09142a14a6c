package app.ui3

import domain.model.request.FilterParamsHistoryRequest

/** The history filter sheet's callbacks: the filter confirmed (statuses and dates). */
typealias OnChipSelectListener = (FilterParamsHistoryRequest) -> Unit

/** The filter confirmed, as the sheet's content hands it on to [FilterSheet]'s caller. */
typealias OnChipToggleListener = (FilterParamsHistoryRequest) -> Unit

/** A status row tapped, by its index. */
typealias OnIndexListener = (Int) -> Unit

/** The start-date field tapped. */
typealias OnAction = () -> Unit

/** The end-date field tapped. */
typealias OnDismissAction = () -> Unit
