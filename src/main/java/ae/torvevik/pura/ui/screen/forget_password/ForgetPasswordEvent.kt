package ae.torvevik.pura.ui.screen.forget_password

import app.auth.response2.CreateOtpResponse
import result.Result

/** A one-shot outcome the forget-password ViewModel sends to the screen through its phone event channel: the code request's result. */
typealias ForgetPasswordEvent = Result<CreateOtpResponse>
