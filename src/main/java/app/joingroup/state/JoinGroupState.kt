/*
 * Immutable form state for joining a group: the email and group-code fields plus loading and error
 * display flags.
 */
package app.joingroup.state

import app.common.TextFieldState

data class JoinGroupState(
    val email: TextFieldState = TextFieldState(),
    val groupCode: TextFieldState = TextFieldState(),
    val isLoading: Boolean = false,
    val isShowError: Boolean = false,
    val errorMessage: String = "",
)
