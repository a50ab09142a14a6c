package permission

import androidx.health.platform.client.proto.m1_2

/** The request message as sent to the provider's service. */
class PermissionRequest(val proto: m1_2)
