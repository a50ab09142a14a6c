/*
 * Holds the challenge screen's dialog and loading flags; every field has a default, so an empty
 * constructor gives the closed, idle state.
 */
package app.challenge.ui4

import api.request.ChallengeDetailsRequest
import app.common.TextFieldState

data class ChallengeScreenState(
    val isUpdateProfileLoading: Boolean=false,
    val showNickNameDialog: Boolean = false,
    val showJoinNewChallengeScreen: Boolean = false,
    val showChallengeDetailsDialog: ChallengeDetailsRequest? = null,
    val nickNameTextValue: TextFieldState = TextFieldState(),
    val isComingSoon:Boolean=false
)
