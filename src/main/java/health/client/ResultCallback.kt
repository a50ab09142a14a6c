/*
 * A ResultCallbackStub that carries the ResultFuture given to it by PermissionTokenCall.
 */
package health.client

import androidx.health.platform.client.proto.o1_2
import futures.ResultFuture
import service.ResultCallbackStub

public class ResultCallback(public val resultFuture: ResultFuture<o1_2>) :
    ResultCallbackStub()
