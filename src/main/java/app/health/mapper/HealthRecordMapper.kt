package app.health.mapper

import androidx.health.platform.client.proto.m1_2
import androidx.health.platform.client.proto.o1_2
import com.google.common.util.concurrent.ListenableFuture

/** Sends a read request message to the provider and gives the response message as a future. */
interface HealthRecordMapper {
    fun map(request: m1_2): ListenableFuture<o1_2>
}
