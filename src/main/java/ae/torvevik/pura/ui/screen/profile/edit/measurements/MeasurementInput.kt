package ae.torvevik.pura.ui.screen.profile.edit.measurements

import app.health2.UserProfile
import state.LoadState

/** The state of a measurements save: loading, the user the server sent back, or its error. */
typealias MeasurementInput = LoadState<UserProfile?>
