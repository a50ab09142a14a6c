package ae.torvevik.pura.ui.screen.change_password

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import changepassword.ChangePasswordState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.usecase.ChangePasswordUseCase
import app.changepassword.ChangePasswordCoroutine
import validation.PasswordValidator as PasswordRepository

class ChangePasswordViewModel(
  private val passwordRepository: PasswordRepository,
  val userRepository: ChangePasswordUseCase,
  application: Application
) : AndroidViewModel(application) {

  /**
   * One-off events go through a channel, so each is taken by one collector and not replayed like
   * uiState.
   */
  internal val eventChannel = Channel<ChangePasswordEvents>()
  val events = eventChannel.receiveAsFlow()

  val uiState = MutableStateFlow(ChangePasswordState())

  /** The new password's rules, as the screen checks them before submitting. */
  val passwordValidator: PasswordRepository get() = passwordRepository

  /** Sends the form's passwords; the result comes out of [events]. */
  suspend fun changePassword() = ChangePasswordCoroutine(this)()
}
