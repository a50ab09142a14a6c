package appointment.checkin

import id.c5_2

suspend private fun consentFirstEffect(controller: c5_2) {
    controller.c()
}
