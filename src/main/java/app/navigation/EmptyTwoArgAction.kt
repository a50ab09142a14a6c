/*
 * Provides a do-nothing callback that ignores its appointment and listener.
 */
package app.navigation

import app.model.Appointment2
import viewmodel.VideoCallFragment

val EmptyTwoArgAction = { _: Appointment2, _: VideoCallFragment.EndCallListener -> }
