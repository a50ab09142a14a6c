// Stand-in for the app's backend servers, which can't be had here (the main API at
// https://api.backend.example/ with its public client; later issues add the telehealth, pharmacy,
// Fitbit, Whoop and UAE Pass parts). One HTTP server on localhost (the JDK's
// com.sun.net.httpserver), in memory, serving only endpoints that the app's Retrofit interfaces
// declare, with their JSON shapes, and doing the work: it keeps users, passwords, tokens and
// one-time-code sessions. What it starts with lies in stubs/backend/seed.json.
//
// Tests: `val backend = BackendStub().start()` (a free port), point the app at it with
// System.setProperty("pura.backend.url", backend.baseUrl), read codes with
// backend.lastCode(mobileOrEmail), end tokens with backend.expireAccessTokens(), and
// backend.stop() at the end. From the command line: the main function below.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The server. Each request is answered in the servers' envelope (GeneralResponseModel: `data`,
 * `requestLogId`, `message`), 200 on success; a failure is 4xx with `data` null and the `message`
 * the app shows (401 when the access token is missing, unknown or expired).
 */
class BackendStub(seedFile: File = File(SeedData.DEFAULT_PATH)) : AutoCloseable {

    private val lock = Any()
    private val routes = HashMap<String, StubHandler>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val seed: SeedData = SeedData.read(seedFile)

    val accounts = AccountService(seed)

    val wearables = WearableService(accounts, seed)

    val notifications = NotificationService(accounts)

    val versions = VersionService(seed)

    val wallets = WalletService(accounts, wearables)

    /** The challenges users joined; completing one credits [wallets]. */
    val challenges = ChallengeService(accounts, wearables, wallets, seed)

    val home = HomeService(accounts, wearables, seed, challenges)

    /** The telehealth API: specialities, physicians, slots and each user's appointments. */
    val vcp = VcpService(accounts, seed)

    /** Checking in for telehealth appointments, and each teleconsultation's video session. */
    val vcpCheckIn = VcpCheckInService(accounts, vcp)

    /** The video-consultation portal of the telehealth video module. */
    val videoPortal = VideoPortalService(vcp, vcpCheckIn, seed, accounts)

    /** The telehealth payments and their web payment page (also the pharmacy's delivery payments). */
    val vcpPayments = VcpPaymentService(accounts, vcp)

    val pharmacy = PharmacyService(accounts, seed)

    /** The pharmacy's order cancellations (the reasons, and which orders were cancelled why). */
    val pharmacyCancel = PharmacyCancelService(accounts, pharmacy, seed)

    /** The pharmacy's orders: their history, status steps and courier trace. */
    val pharmacyOrders = PharmacyOrderService(accounts, pharmacy)

    /** The pharmacy's delivery dates and slots, card payments and placed deliveries. */
    val pharmacyDelivery = PharmacyDeliveryService(accounts, pharmacy, pharmacyOrders, vcpPayments)

    /** The corporate groups users join by code and e-mail. */
    val groups = GroupService(accounts, seed)

    /** The telehealth clinical records: the sick leaves issued to each user and their download. */
    val vcpClinical = VcpClinicalService(accounts)

    /** The telehealth medical reports: those ordered for each user and the outside reports they upload. */
    val vcpReports = VcpReportsService(accounts)

    /** Cancelling and rescheduling telehealth appointments, and their reviews. */
    val vcpAppointments = VcpAppointmentService(accounts, vcp, seed)

    /** The telehealth patient registration: each user's patient record, pending until verified. */
    val vcpPatients = VcpPatientService(accounts, seed)

    /** Each user's profile picture and its file in the storage. */
    val profilePictures = ProfilePictureService(accounts)

    /** The telehealth appointment requests, sent when a slot can't be booked online. */
    val vcpBooking = VcpBookingService(accounts)

    init {
        accounts.register(this)
        profilePictures.register(this)
        groups.register(this)
        wearables.register(this)
        TemplateService(seed).register(this)
        LookupService(seed).register(this)
        ScoreService(accounts, seed).register(this)
        home.register(this)
        GoalService(accounts, wearables, seed).register(this)
        DiscoverService(seed).register(this)
        FaqService(accounts, seed).register(this)
        challenges.register(this)
        notifications.register(this)
        versions.register(this)
        wallets.register(this)
        vcp.register(this)
        vcpCheckIn.register(this)
        videoPortal.register(this)
        vcpPayments.register(this)
        vcpClinical.register(this)
        vcpReports.register(this)
        vcpAppointments.register(this)
        vcpPatients.register(this)
        VcpTermsService(seed).register(this)
        vcpBooking.register(this)
        VcpValidationService(accounts, vcp).register(this)
        pharmacy.register(this)
        pharmacyCancel.register(this)
        pharmacyOrders.register(this)
        PharmacyPrescriptionService(accounts, pharmacy).register(this)
        pharmacyDelivery.register(this)
        PharmacyAddressService(accounts, pharmacy, seed).register(this)
        PharmacyTrackingService(accounts, pharmacy, pharmacyDelivery, seed).register(this)
    }

    /** Serves [path] (from the root, e.g. `/api/user/sign-in`) for [method] with [handler]. */
    fun route(method: String, path: String, handler: StubHandler) {
        routes[method.uppercase() + " " + path] = handler
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free one. */
    fun start(port: Int = 0): BackendStub {
        check(server == null) { "Already started" }
        val pool = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-stub").apply { isDaemon = true }
        }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> serve(exchange) }
        http.executor = pool
        http.start()
        executor = pool
        server = http
        return this
    }

    val port: Int get() = checkNotNull(server) { "Not started" }.address.port

    /** The root URL, with the trailing slash Retrofit wants: `http://127.0.0.1:<port>/`. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        executor?.awaitTermination(5, TimeUnit.SECONDS)
        server = null
        executor = null
    }

    override fun close() = stop()

    /** The last one-time code made for this mobile or e-mail (as create-otp sent it). */
    fun lastCode(phoneOrEmail: String): String? = synchronized(lock) { accounts.lastCode(phoneOrEmail) }

    /** Makes every access token given so far expired: the next call with one gets 401. */
    fun expireAccessTokens() = synchronized(lock) { accounts.expireAccessTokens() }

    /** The account stored for this mobile or e-mail, in the app's OtpVerifyData shape. */
    fun user(phoneOrEmail: String): JsonObject? = synchronized(lock) { accounts.user(phoneOrEmail) }

    /** Whether the account's stored password is [password]. */
    fun checkPassword(phoneOrEmail: String, password: String): Boolean =
        synchronized(lock) { accounts.checkPassword(phoneOrEmail, password) }

    /** A UAE Pass authorization code for the seeded UAE Pass person with this uuid. */
    fun belmeTraCode(identityUuid: String): String = synchronized(lock) { accounts.belmeTraCode(identityUuid) }

    private fun serve(exchange: HttpExchange) {
        exchange.use {
            val requestLogId = UUID.randomUUID().toString()
            var contentType = "application/json; charset=utf-8"
            var raw: ByteArray? = null
            val (status, body) = try {
                val call = StubCall(exchange)
                val handler = routes[call.method + " " + call.path]
                    // A path ending in /* serves everything under it (the file storage's files).
                    ?: routes[call.method + " " + call.path.substringBeforeLast('/') + "/*"]
                    // A path with {name} segments serves the paths with ids there (Fitbit's user id).
                    ?: routes.entries.firstOrNull { '{' in it.key && pattern(it.key).matches(call.method + " " + call.path) }?.value
                    ?: if (routes.keys.any { it.substringAfter(' ') == call.path }) {
                        throw StubHttpError(405, "Method not allowed")
                    } else {
                        throw StubHttpError(404, "Not found: ${call.path}")
                    }
                val reply = synchronized(lock) { handler.handle(call) }
                contentType = reply.contentType
                raw = reply.bytes
                200 to (reply.body ?: envelope(reply.data, requestLogId, reply.message))
            } catch (e: StubHttpError) {
                e.status to envelope(JsonNull, requestLogId, e.message)
            } catch (e: Exception) {
                e.printStackTrace()
                500 to envelope(JsonNull, requestLogId, "Internal server error")
            }
            val bytes = raw ?: body.toString().toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    /** A route key with `{name}` segments as the pattern of the requests it serves. */
    private fun pattern(key: String) = Regex(key.split(Regex("\\{[^}/]*\\}")).joinToString("[^/]+") { Regex.escape(it) })

    private fun envelope(data: kotlinx.serialization.json.JsonElement, requestLogId: String, message: String?) =
        buildJsonObject {
            put("data", data)
            put("requestLogId", requestLogId)
            put("message", message)
        }

    companion object {
        /**
         * Runs the stand-in from the project root until the process is ended:
         * `backend.BackendStub [port]` (0 or none: a free port); prints its base URL.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = BackendStub().start(args.firstOrNull()?.toInt() ?: 0)
            println("Backend stand-in listening on ${backend.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
