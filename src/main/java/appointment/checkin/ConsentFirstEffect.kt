package appointment.checkin

import flow.CheckInFlow

internal suspend fun consentFirstEffect(controller: CheckInFlow) {
    controller.hide()
}
