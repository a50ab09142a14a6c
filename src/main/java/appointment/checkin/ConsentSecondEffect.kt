package appointment.checkin

import id.c5_2

suspend private fun consentSecondEffect(controller: c5_2) {
    controller.d()
}
