package app.navgraph.orderplaced

import ae.torvevik.pura.R
import ae.torvevik.zennomex.ui.screen.order_placed.OrderPlacedViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import payment.PaymentMethod

/**
 * The order-placed summary after a pharmacy order is paid or booked for cash: the order and
 * transaction numbers, the amounts and how it is paid. "Track your order" opens the tracking
 * ([navigateUpAsAction]); "Done" ([navigateToOrder]) and the back icon ([navigateToFlow]) go back
 * to the prescriptions. The graph passes no [showToastMessage]; the summary shows no message of its own.
 */
@Composable
fun OrderPlacedContent(
    showToastMessage: ((String) -> Unit)?,
    viewModel: OrderPlacedViewModel,
    navigateToOrder: () -> Unit,
    navigateUpAsAction: () -> Unit,
    navigateToFlow: () -> Unit,
    prescriptionId: String,
    orderId: String,
    transactionId: String,
    subAmount: String,
    totalAmount: String,
    paymentMethod: PaymentMethod,
) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        IconButton(onClick = navigateToFlow) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
        }
        Text(stringResource(R.string.zennomex_order_placed), style = MaterialTheme.typography.h5)
        if (orderId.isNotEmpty()) Text(stringResource(R.string.zennomex_order_number, orderId))
        if (transactionId.isNotEmpty()) Text(stringResource(R.string.zennomex_transaction_id, transactionId))
        SummaryRow(stringResource(R.string.vcp_sub_total), stringResource(R.string.zennomex_aed, subAmount))
        SummaryRow(stringResource(R.string.zennomex_total), stringResource(R.string.zennomex_aed, totalAmount))
        SummaryRow(
            stringResource(R.string.zennomex_payment_method),
            stringResource(if (paymentMethod == PaymentMethod.CARD) R.string.zennomex_card else R.string.zennomex_cash_on_delivery),
        )
        Button(onClick = navigateUpAsAction, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.zennomex_track_your_order))
        }
        OutlinedButton(onClick = navigateToOrder, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.pura_done))
        }
    }
}

/** One line of the summary: [label] at the start, [value] at the end. */
@Composable
private fun SummaryRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f))
        Text(value)
    }
}
