package app.flow

/** When a shared flow starts and stops collecting its upstream: coroutines' [kotlinx.coroutines.flow.SharingStarted]. */
typealias ShareStart = kotlinx.coroutines.flow.SharingStarted
