package app.flow

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The values received from [channel] as a flow. With [consume] the flow may be collected once
 * and cancels the channel when done ([consumeAsFlow]); without it, collectors share the values
 * ([receiveAsFlow]).
 */
class ChannelFlowAdapter<T>(channel: ReceiveChannel<T>, consume: Boolean) :
    Flow<T> by (if (consume) channel.consumeAsFlow() else channel.receiveAsFlow())
