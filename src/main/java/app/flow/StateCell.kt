package app.flow

import app.nulls.NullMarker
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A [MutableStateFlow] started from an untyped value in which [NullMarker.NULL] stands for null.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateCell<T>(initialState: Any) : MutableStateFlow<T> by MutableStateFlow(
    @Suppress("UNCHECKED_CAST")
    (if (initialState === NullMarker.NULL) null else initialState) as T
)
