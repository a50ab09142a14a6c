package chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.appointment3.AppointmentSerializable
import app.ui.common.AppointmentType

/**
 * Click on an appointment card's cancel button (always hidden): hands its item to the adapter's
 * listener's other action, onDetailsClick (the join is onCancelClick, see
 * AppointmentDetailsClickListener). The card's type and holder are kept as the
 * adapter passed them; the item is the one bound to the card at the last bind.
 */
class AppointmentCancelClickListener(
    val type: AppointmentType?,
    val adapter: AppointmentAdapter,
    val holder: RecyclerView.ViewHolder,
    val item: AppointmentSerializable,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onDetailsClick(item)
    }
}
