package app.utils2

import app.challenge2.GeneralResponseModel
import app.health2.MessageModel

/**
 * The message of a reply whose data the app does not read, as the MessageModel the repositories
 * return (the same mapping as CommonUtils.toPlacement).
 */
fun GeneralResponseModel<*>.toPlacement(): MessageModel = MessageModel(message)
