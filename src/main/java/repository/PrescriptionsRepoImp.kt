/*
 * Wraps the pharmacy API calls for prescriptions, warehouse dates, time slots and prescription
 * history behind the PrescriptionRepository interface. Each method switches to the context
 * supplied by the ApiExceptionMapper, builds a network request from its arguments, unwraps the
 * response's data field and converts it into a domain model. Success is returned as
 * Result.Success, and every other exception becomes an ApiException inside Result.Error, so
 * callers never see raw network or parsing exceptions. Coroutine cancellation is rethrown instead.
 */
package repository

import ae.torvevik.core.exception.ApiException
import app.order.api.PharmacyApi
import com.onesignal.o0_2
import app.util4.CommonUtils.toStyledDocument
import app.util4.CommonUtils.toTextSpan
import domain.PrescriptionRepository
import ae.torvevik.core.exception.ErrorType
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import app.storage.mapper.toDetailModel
import app.model2.PrescriptionHistory
import app.model2.PrescriptionMain
import app.model2.WareHouseDates
import app.model2.WareHouseTimeSlotsResponse
import domain.model.request.PrescriptionHistoryRequest
import domain.model.request.WareHouseDatesRequest
import domain.model.request.WareHouseTimeSlotRequest
import zennomex.request.GetDashboardDataNetworkRequest
import zennomex.request.GetWareHouseDatesNetworkRequest
import zennomex.request.GetWareHouseTimeSlotNetworkRequest
import result.Result
import retrofit2.HttpException
import app.support.ApiExceptionMapper
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.util.concurrent.CancellationException

/**
 * Holds no mutable state. The API client performs the calls, and the mapper supplies both the
 * coroutine context and the translation of HTTP errors.
 */
class PrescriptionsRepoImp(
    private val service: PharmacyApi,
    private val requestHandler: ApiExceptionMapper,
) : PrescriptionRepository {

    /**
     * Calls the same dashboard endpoint as getPrescriptionDetail but always sends encounterId 0,
     * so only the eid varies between calls.
     */
    override suspend fun getPrescriptions(eid: String): Result<PrescriptionMain> =
        withContext(requestHandler.dependency) {
            return@withContext try {
                Result.Success(
                    service.getDashboardData(
                        getDashBoardDataNetworkRequest = GetDashboardDataNetworkRequest(
                            encounterId = 0,
                            eid = eid
                        )
                    ).data.toDetailModel()
                )
            } catch (e: CancellationException) {
                // CancellationException is a subclass of Exception, so without this earlier catch
                // the generic branch below would swallow cancellation and return an error result
                // from a cancelled coroutine.
                throw e
            } catch (e: Exception) {
                // Any failure, including one thrown while mapping the response with toDetailModel,
                // ends up here and is classified by toApiException.
                Result.Error(e.toApiException())
            }
        }

    /**
     * Differs from getPrescriptions only in forwarding the caller's encounterId. For example,
     * encounterId 42 with eid "x" sends exactly those two values to the dashboard endpoint.
     */
    override suspend fun getPrescriptionDetail(
        encounterId: Int,
        eid: String
    ): Result<PrescriptionMain> = withContext(requestHandler.dependency) {
        return@withContext try {
            Result.Success(
                service.getDashboardData(
                    getDashBoardDataNetworkRequest = GetDashboardDataNetworkRequest(
                        encounterId = encounterId,
                        eid = eid
                    )
                ).data.toDetailModel()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(e.toApiException())
        }
    }

    /**
     * Only addressId and currentDate from the request are forwarded. The response data is handed
     * to o0_2.Y before being wrapped.
     */
    override suspend fun getWareHouseDates(request: WareHouseDatesRequest): Result<WareHouseDates> =
        withContext(requestHandler.dependency) {

            return@withContext try {
                Result.Success(
                    o0_2.Y(
                        service.getWareHouseDates(
                            wareHouseDatesNetworkRequest = GetWareHouseDatesNetworkRequest(
                                addressId = request.addressId,
                                currentDate = request.currentDate,
                            )
                        ).data
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Error(e.toApiException())
            }
        }

    /**
     * Forwards currentDate and warehouseId. The field order here differs from the dates call, but
     * named arguments keep each value on the right field.
     */
    override suspend fun getWareHouseTimeSlots(request: WareHouseTimeSlotRequest): Result<WareHouseTimeSlotsResponse> =
        withContext(requestHandler.dependency) {
            return@withContext try {
                Result.Success(
                    o0_2.Z(
                        service.getWareHouseTimeSlots(
                            wareHouseTimeSlotNetworkRequest = GetWareHouseTimeSlotNetworkRequest(
                                currentDate = request.currentDate,
                                warehouseId = request.warehouseId,
                            )
                        ).data
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Error(e.toApiException())
            }
        }

    /**
     * The request is converted with toTextSpan before sending, and the response data is converted
     * with toStyledDocument. Both are extension functions from CommonUtils.
     */
    override suspend fun getPrescriptionHistory(request: PrescriptionHistoryRequest): Result<PrescriptionHistory> =
        withContext(requestHandler.dependency) {
            return@withContext try {
                // The literal "3" is passed as the first argument of getPrescriptionHistory, the
                // same for every request.
                Result.Success(
                    service.getPrescriptionHistory(
                        "3",
                        request.toTextSpan()
                    ).data.toStyledDocument()
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.Error(e.toApiException())
            }
        }

    // Maps a failed call to an ApiException by its cause; HTTP errors go through the request handler.
    private fun Exception.toApiException(): ApiException = when (this) {
        is SerializationException -> ApiException(ErrorType.SerializationError, message, 0)
        is HttpException -> requestHandler.toApiException(this)
        is UnknownHostException, is CertPathValidatorException -> ApiException(ErrorType.UnknownHost, message, 0)
        is SocketTimeoutException -> ApiException(ErrorType.Timeout, message, 0)
        else -> ApiException(ErrorType.Unknown, message, 0)
    }

}
