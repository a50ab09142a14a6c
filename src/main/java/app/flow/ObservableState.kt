package app.flow

import app.health2.UserProfile
import kotlinx.coroutines.flow.Flow

/**
 * The stored user profile followed as it changes (null while no user is stored); the home and
 * profile screens collect it.
 */
class ObservableState(source: Flow<UserProfile?>) : Flow<UserProfile?> by source
