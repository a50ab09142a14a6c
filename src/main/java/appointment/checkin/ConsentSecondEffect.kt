package appointment.checkin

import flow.CheckInFlow

internal suspend fun consentSecondEffect(controller: CheckInFlow) {
    controller.show()
}
