package ae.torvevik.pura.ui.screen.change_password

import app.health2.ModelWithMessage
import app.health2.UserProfile
import result.Result

/** What the change-password request gave: the user with new tokens, or the server's error. */
typealias ChangePasswordEvents = Result<ModelWithMessage<UserProfile>>
