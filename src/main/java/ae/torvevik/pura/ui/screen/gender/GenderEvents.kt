package ae.torvevik.pura.ui.screen.gender

import app.health2.ModelWithMessage
import app.health2.UserProfile
import result.Result

/**
 * What GenderViewModel sends once per gender update: the server's answer to the personal-info
 * update (its message is shown as a toast on success).
 */
typealias GenderEvents = Result<ModelWithMessage<UserProfile>>
