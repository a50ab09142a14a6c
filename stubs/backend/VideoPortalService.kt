// Part of the backend stand-in (see BackendStub.kt): stands in for the video-consultation portal
// that the telehealth video module (api.ApiClient, AppConfig.baseUrl) calls, at the path of the
// portal URL each teleconsultation carries (`https://portal.example/web/`, under `web/` here).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The portal's consultations are the teleconsultations a user checked in for; the caller is the
 * user of the portal token the check-in handed out ([VcpCheckInService.portalUser]). Replies are
 * the portal's own JSON (no envelope): `{consult_count, data, msg, success}`.
 */
class VideoPortalService(private val vcp: VcpService, private val checkIn: VcpCheckInService, seed: SeedData, private val accounts: AccountService) {

    /** The portal's question sets by spec_type ("precall", "survey") and its pages by slug. */
    private val portalSeed = seed.section("videoPortal")

    /** The call details saved before each call (the pre-call answers), by call detail id. */
    private val callDetails = LinkedHashMap<String, JsonObject>()

    /** The portal's Zoom SDK app key and secret, which it hands to the patient's app with each consultation. */
    private val zoomKey = java.util.UUID.randomUUID().toString().replace("-", "").take(20)
    private val zoomSecret = java.util.UUID.randomUUID().toString().replace("-", "")

    /** Each consultation's Zoom meeting (number and password), made the first time it is listed. */
    private val zoomMeetings = HashMap<String, Pair<String, String>>()

    /** The meetings a doctor has started (status "busy"), by meeting id; the rest are still waiting. */
    private val startedMeetings = HashMap<String, JsonObject>()

    /** When each call (by call detail id) began and ended: the doctor starts and ends its meeting. */
    private val callTimes = HashMap<String, Pair<LocalDateTime, LocalDateTime?>>()

    /** The chat messages of each call (by call detail id), oldest first. */
    private val chats = HashMap<String, MutableList<JsonObject>>()

    /** The files sent in the chats, by the path their message gives. */
    private val attachments = HashMap<String, ByteArray>()

    /** The forms (PDFs) the doctor shared after each call (by call detail id), by kind ([FORM_PATHS]). */
    private val forms = HashMap<String, MutableMap<String, ByteArray>>()

    fun register(stub: BackendStub) {
        stub.route("POST", "/web/consultation/get-consultation-list") { call -> consultationList(call) }
        stub.route("POST", "/web/speciality/fetch-speciality-questions") { call -> specialityQuestions(call) }
        stub.route("POST", "/web/speciality/save-pre-call-details") { call -> savePreCallDetails(call) }
        stub.route("GET", "/web/page/fetch-terms-and-conditions") { call -> page(call) }
        stub.route("POST", "/web/doctor/update-doctor-availability") { call -> doctorAvailability(call) }
        stub.route("GET", "/web/payment/get-paytabs-response") { call -> paymentResponse(call) }
        stub.route("POST", "/web/speciality/save-survey-details") { call -> saveSurvey(call) }
        stub.route("GET", "/web/calldetail/get-video-view") { call -> videoView(call) }
        stub.route("POST", "/web/instant-chat/get-chat-history") { call -> chatHistory(call) }
        stub.route("POST", "/web/instant-chat/send-message") { call -> sendMessage(call) }
        for ((path, form) in FORM_PATHS) stub.route("GET", "/web/$path") { call -> formPdf(call, form) }
    }

    /** The question set of the speciality for spec_type ("precall" before a call, "survey" after it). */
    private fun specialityQuestions(call: StubCall): StubReply {
        portalUser(call)
        val specialityId = call.string("id").orEmpty()
        val type = call.string("spec_type") ?: throw StubHttpError(400, "spec_type is required")
        val sets = portalSeed.list(type).map { set ->
            JsonObject(set + ("questions" to JsonArray(set["questions"]?.let { it as JsonArray }.orEmpty().map { q ->
                JsonObject(q.jsonObject + ("hos_spec_id" to JsonPrimitive(specialityId)))
            })))
        }
        val body = buildJsonObject {
            put("data", buildJsonObject {
                put("questionType", JsonArray(sets))
                put("speciality", JsonArray(emptyList()))
            })
            put("msg", "")
            put("success", true)
        }
        return StubReply(body = body.toString())
    }

    /** Keeps the call's details (doctor, patient, speciality, pre-call answers) and hands back the call detail. */
    private fun savePreCallDetails(call: StubCall): StubReply {
        val userId = portalUser(call)
        val root = call.body as? JsonObject ?: throw StubHttpError(400, "Body required")
        val detail = root["CallDetail"]?.jsonObject ?: throw StubHttpError(400, "CallDetail is required")
        val meetingId = root.text("meetings_id")
        if (vcp.appointmentsOf(userId).none { it.text("appointmentId") == meetingId }) throw StubHttpError(404, "No such consultation")
        val now = LocalDateTime.now()
        val id = (callDetails.size + 1).toString()
        val saved = buildJsonObject {
            put("id", id)
            put("call_status", "waiting")
            put("consultation_doc", "")
            put("end_time", "")
            put("from_user_id", detail.text("patient_user_id"))
            put("hos_speciality_data", JsonArray(listOfNotNull(detail["hos_speciality_data"])))
            put("hospital_id", "")
            put("patient_profile_id", detail.text("patient_profile_id"))
            put("practitioner_notes", "")
            put("referal_notes", "")
            put("start_date", now.toLocalDate().toString())
            put("start_time", now.format(DateTimeFormatter.ofPattern("HH:mm")))
            put("to_user_id", detail.text("to_user_id"))
            put("vidyo_resource_id", "")
            put("waiting_token", callDetails.values.count { it.text("to_user_id") == detail.text("to_user_id") } + 1)
            put("meetings_id", meetingId)
            detail["pre_call"]?.let { put("pre_call", it) }
        }
        callDetails[id] = saved
        val body = buildJsonObject {
            put("data", buildJsonObject { put("CallDetail", JsonArray(listOf(saved))) })
            put("msg", "Call details saved")
            put("success", true)
        }
        return StubReply(body = body.toString())
    }

    /** A page of the portal by its slug (the pre-call consent's terms), as `{data: html}`. */
    private fun page(call: StubCall): StubReply {
        val slug = call.query["slug"].orEmpty()
        val html = portalSeed.section("pages").text(slug, call.query["language"]) ?: throw StubHttpError(404, "No such page")
        return StubReply(body = buildJsonObject { put("data", html) }.toString())
    }

    /**
     * Whether the doctor has started the meeting: `{data: status, success: true}` once he has
     * (status "busy"), else `{data: null, success: false, msg}` and the patient keeps waiting.
     */
    private fun doctorAvailability(call: StubCall): StubReply {
        portalUser(call)
        val ids = (call.body as? JsonObject)?.get("DoctorAvailableStatus")?.jsonObject ?: throw StubHttpError(400, "DoctorAvailableStatus is required")
        val started = startedMeetings[ids.text("meeting_id")]?.takeIf { it.text("doctor_id") == ids.text("user_id") }
        val body = buildJsonObject {
            put("data", started?.let { JsonObject(it - "doctor_id") } ?: kotlinx.serialization.json.JsonNull)
            put("msg", if (started != null) "Doctor has joined" else "Doctor is not available yet")
            put("success", started != null)
        }
        return StubReply(body = body.toString())
    }

    /** The survey answers after a call, by the id the app sends with them (its consultation). */
    private val surveys = LinkedHashMap<String, JsonObject>()

    /** Keeps the survey the patient answered after the call; `data.Status` "1" says it is saved. */
    private fun saveSurvey(call: StubCall): StubReply {
        portalUser(call)
        val detail = (call.body as? JsonObject)?.get("CallDetail")?.jsonObject ?: throw StubHttpError(400, "CallDetail is required")
        val survey = detail["survey"]?.jsonObject ?: throw StubHttpError(400, "survey is required")
        surveys[detail.text("id")] = survey
        val body = buildJsonObject {
            put("data", buildJsonObject { put("Status", "1") })
            put("msg", "Survey saved")
            put("success", true)
        }
        return StubReply(body = body.toString())
    }

    /** The survey kept for [id], if one was sent. */
    fun survey(id: String): JsonObject? = surveys[id]

    /** Whether the consultation [consult_id] is paid (the telehealth appointment it was made for). */
    private fun paymentResponse(call: StubCall): StubReply {
        val userId = portalUser(call)
        val id = call.query["consult_id"]?.toLongOrNull() ?: throw StubHttpError(400, "consult_id is required")
        val appointment = vcp.appointment(userId, id) ?: throw StubHttpError(404, "No such consultation")
        val paid = appointment.paymentStatus == "Paid"
        val body = buildJsonObject {
            put("msg", if (paid) "Payment received" else "Payment pending")
            put("success", paid)
        }
        return StubReply(body = body.toString())
    }

    /** The doctor's side: [doctorId] starts the video meeting of the consultation [meetingId]. */
    fun startMeeting(meetingId: String, doctorId: String) {
        startedMeetings[meetingId] = buildJsonObject {
            put("id", (startedMeetings.size + 1).toString())
            put("meeting_id", meetingId)
            put("resource_id", "")
            put("room_key", "room-$meetingId")
            put("status", "busy")
            put("type", "video")
            put("vidyo_token", "")
            put("doctor_id", doctorId)
        }
        callDetailsOf(meetingId).lastOrNull()?.let { callTimes[it.text("id")] = LocalDateTime.now() to null }
    }

    /** The doctor's side: the video meeting of the consultation [meetingId] ends, and with it its call. */
    fun endMeeting(meetingId: String) {
        startedMeetings.remove(meetingId)
        val detail = callDetailsOf(meetingId).lastOrNull { callTimes[it.text("id")]?.let { times -> times.second == null } == true } ?: return
        val id = detail.text("id")
        val end = LocalDateTime.now()
        callTimes[id] = callTimes.getValue(id).first to end
        callDetails[id] = JsonObject(detail + mapOf(
            "call_status" to JsonPrimitive("completed"),
            "end_time" to JsonPrimitive(end.format(DateTimeFormatter.ofPattern("HH:mm"))),
        ))
    }

    /** When the call [callDetailId] began and ended (null while it goes on), once its meeting started. */
    fun callTimes(callDetailId: String): Pair<LocalDateTime, LocalDateTime?>? = callTimes[callDetailId]

    /**
     * [senderId] writes [message] (with the file sent at [attachment], if any) to [receiverId] in the
     * chat of the call [callDetailId]; the doctor's side calls it directly. Returns the message kept.
     */
    fun chat(callDetailId: String, senderId: String, receiverId: String, message: String, attachment: String = ""): JsonObject {
        val detail = callDetails[callDetailId] ?: throw IllegalArgumentException("No such call: $callDetailId")
        val saved = buildJsonObject {
            put("attachement", attachment)
            put("created_at", LocalDateTime.now().format(STAMP))
            put("id", (chats.values.sumOf { it.size } + 1).toString())
            put("is_read", "0")
            put("message", message)
            put("receiver_id", receiverId)
            put("receiver_name", partyName(detail, receiverId))
            put("receiver_profile_picture", "")
            put("sender_id", senderId)
            put("sender_name", partyName(detail, senderId))
            put("sender_profile_picture", "")
        }
        chats.getOrPut(callDetailId) { ArrayList() } += saved
        return saved
    }

    /** The messages of the call [callDetailId], oldest first. */
    fun messages(callDetailId: String): List<JsonObject> = chats[callDetailId].orEmpty()

    /** A file sent in a chat, by the path its message gives. */
    fun attachment(path: String): ByteArray? = attachments[path]

    /**
     * The caller sends a file (InstantChat[attachement]) with its message in the chat of his call
     * InstantChat[calldetail_id]; the file is kept under a new path, and the message is handed back.
     */
    private fun sendMessage(call: StubCall): StubReply {
        val userId = portalUser(call)
        val parts = call.multipart().associateBy { it.name.removePrefix("InstantChat[").removeSuffix("]") }
        val id = parts["calldetail_id"]?.text().orEmpty()
        callDetails[id]?.takeIf { it.text("from_user_id") == userId } ?: throw StubHttpError(404, "No such call")
        val file = parts["attachement"]?.takeIf { it.fileName != null } ?: throw StubHttpError(400, "attachement is required")
        val path = "/uploads/chat/" + java.util.UUID.randomUUID().toString().take(8) + "-" + file.fileName
        attachments[path] = file.data
        val saved = chat(id, parts["sender_id"]?.text().orEmpty(), parts["receiver_id"]?.text().orEmpty(), parts["message"]?.text().orEmpty(), path)
        val body = buildJsonObject {
            put("data", JsonArray(listOf(saved)))
            put("msg", "Message sent")
            put("success", true)
            put("unread_message_count", 0)
        }
        return StubReply(body = body.toString())
    }

    /** The doctor's side: after the call [callDetailId] he shares its [form] ([FORM_PATHS]'s kinds) as [pdf]. */
    fun shareForm(callDetailId: String, form: String, pdf: ByteArray) {
        require(form in FORM_PATHS.values) { "No such form: $form" }
        forms.getOrPut(callDetailId) { HashMap() }[form] = pdf
    }

    /** The caller's call (query id) shared [form]: its PDF. */
    private fun formPdf(call: StubCall, form: String): StubReply {
        val userId = portalUser(call)
        val id = call.query["id"].orEmpty()
        callDetails[id]?.takeIf { it.text("from_user_id") == userId } ?: throw StubHttpError(404, "No such call")
        val pdf = forms[id]?.get(form) ?: throw StubHttpError(404, "No such form")
        return StubReply(bytes = pdf, contentType = "application/pdf")
    }

    /**
     * One past call of the caller (query id: its call detail) as its visit history shows it: when it
     * began and ended, how long it took, which forms the doctor shared ("yes"/"no") and both
     * parties' names.
     */
    private fun videoView(call: StubCall): StubReply {
        val userId = portalUser(call)
        val detail = callDetails[call.query["id"].orEmpty()]?.takeIf { it.text("from_user_id") == userId }
            ?: throw StubHttpError(404, "No such call")
        val times = callTimes[detail.text("id")]
        val seconds = times?.second?.let { java.time.Duration.between(times.first, it).seconds }
        val shared = forms[detail.text("id")].orEmpty()
        fun has(form: String) = if (form in shared) "yes" else "no"
        val body = buildJsonObject {
            put("data", buildJsonObject {
                put("callData", buildJsonObject {
                    put("start_time", times?.first?.format(STAMP).orEmpty())
                    put("end_time", times?.second?.format(STAMP).orEmpty())
                    for (form in FORM_PATHS.values) put("is_$form", has(form))
                    put("reshare", "0")
                })
                put("call_duration", seconds?.let { "%02d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) }.orEmpty())
                put("documents_share", buildJsonObject {
                    for (form in FORM_PATHS.values) put("${form}_share", has(form))
                })
                put("fromUser", buildJsonObject { put("name", partyName(detail, detail.text("from_user_id"))) })
                put("toUser", buildJsonObject { put("name", partyName(detail, detail.text("to_user_id"))) })
            })
            put("msg", "")
            put("success", true)
        }
        return StubReply(body = body.toString())
    }

    /**
     * The messages between InstantChat's sender and receiver in the caller's call calldetail_id,
     * oldest first, with how many to the caller were unread; they count as read from now on.
     */
    private fun chatHistory(call: StubCall): StubReply {
        val userId = portalUser(call)
        val chat = (call.body as? JsonObject)?.get("InstantChat")?.jsonObject ?: throw StubHttpError(400, "InstantChat is required")
        val id = chat.text("calldetail_id")
        callDetails[id]?.takeIf { it.text("from_user_id") == userId } ?: throw StubHttpError(404, "No such call")
        val parties = setOf(chat.text("sender_id"), chat.text("receiver_id"))
        val messages = chats[id].orEmpty().filter { setOf(it.text("sender_id"), it.text("receiver_id")) == parties }
        val unread = messages.count { it.text("receiver_id") == userId && it.text("is_read") == "0" }
        chats[id]?.replaceAll { if (it.text("receiver_id") == userId && it in messages) JsonObject(it + ("is_read" to JsonPrimitive("1"))) else it }
        val body = buildJsonObject {
            put("data", JsonArray(messages))
            put("msg", if (messages.isEmpty()) "No messages found" else "")
            put("success", true)
            put("unread_message_count", unread)
        }
        return StubReply(body = body.toString())
    }

    /** The name of a party of the call [detail]: its doctor (the consultation's physician) or its patient. */
    private fun partyName(detail: JsonObject, id: String): String =
        if (id == detail.text("to_user_id")) {
            vcp.appointmentsOf(detail.text("from_user_id")).firstOrNull { it.text("appointmentId") == detail.text("meetings_id") }
                ?.get("physician")?.jsonObject?.text("physicianDisplayName").orEmpty()
        } else {
            accounts.userById(id).fullName
        }

    /** The Zoom meeting (number, password) of the consultation [consultId]. */
    fun zoomMeeting(consultId: String): Pair<String, String> = zoomMeetings.getOrPut(consultId) {
        val random = java.security.SecureRandom()
        (1..10).joinToString("") { (if (it == 1) 1 + random.nextInt(9) else random.nextInt(10)).toString() } to
            java.util.UUID.randomUUID().toString().take(8)
    }

    /** The call details saved for the consultation [meetingId], oldest first. */
    fun callDetailsOf(meetingId: String): List<JsonObject> = callDetails.values.filter { it.text("meetings_id") == meetingId }

    /** The caller's checked-in teleconsultations; "today": "yes" keeps today's and later ones (the app splits them). */
    private fun consultationList(call: StubCall): StubReply {
        val userId = portalUser(call)
        val todayOnly = call.string("today") == "yes"
        val consults = vcp.appointmentsOf(userId)
            .filter { it.text("appointmentStatus") == "Check-In" && it.text("isTeleconsultation") == "true" }
            .filter { !todayOnly || !LocalDateTime.parse(it.text("slotDateTime"), SLOT_TIME).toLocalDate().isBefore(LocalDate.now()) }
            .map { consultJson(it, userId) }
        val body = buildJsonObject {
            put("consult_count", consults.size)
            put("data", JsonArray(consults))
            put("msg", if (consults.isEmpty()) "No consultations found" else "")
            put("success", true)
        }
        return StubReply(body = body.toString())
    }

    private fun portalUser(call: StubCall): String =
        call.bearerTokens().firstNotNullOfOrNull { checkIn.portalUser(it) } ?: throw StubHttpError(401, "Unauthorized")

    /** One consultation in the portal's shape, from the telehealth appointment it was made for. */
    private fun consultJson(appointment: JsonObject, userId: String): JsonObject {
        val at = LocalDateTime.parse(appointment.text("slotDateTime"), SLOT_TIME)
        val physician = appointment["physician"]?.jsonObject ?: JsonObject(emptyMap())
        val id = appointment.text("appointmentId")
        return buildJsonObject {
            put("consultData", buildJsonObject {
                put("id", id)
                put("meeting_id", id)
                put("date", at.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                put("time", at.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)))
                put("doctor_id", physician.text("physicianId"))
                put("patient_id", userId)
                put("patient_profile_id", userId)
                put("patient_name", "")
                put("email", "")
                put("speciality_id", physician.text("specialityId"))
                put("consultation_charge", appointment.text("fullPaymentAmount"))
                put("payment_status", if (appointment.text("paymentStatus") == "Paid") 1 else 0)
                put("is_insurance", "0")
                put("skip_card", "0")
                put("status", 0)
                put("reason", "")
                put("doctor_log", "")
                put("patient_log", "")
                val meeting = zoomMeeting(id)
                put("zoom_meeting_id", meeting.first)
                put("zoom_password", meeting.second)
            })
            put("zoomId", zoomKey)
            put("zoomSecret", zoomSecret)
            put("doctorUser", buildJsonObject {
                for (field in DOCTOR_FIELDS) put(field, "")
                put("name", physician.text("physicianDisplayName"))
                put("profile_picture", physician.text("profileImage"))
                put("online_status", "1")
            })
            put("patientUser", buildJsonObject {
                for (field in PATIENT_FIELDS) put(field, "")
                put("id", userId)
            })
            put("speciality", buildJsonObject {
                put("name", appointment.text("department"))
                put("speciality_id", physician.text("specialityId"))
            })
        }
    }

    private companion object {
        /** How the portal writes a moment (call times, chat messages). */
        val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        /** How the telehealth API writes an appointment's slot time (slotDateTime). */
        val SLOT_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")

        /**
         * The forms a doctor shares after a call (named as in the call's flags is_<form> and
         * <form>_share), by the path the app downloads each from.
         */
        val FORM_PATHS = mapOf(
            "calldetail/download-pdf" to "prescription", "patient/lab-form" to "lab",
            "patient/absence-form" to "absence", "patient/specialist-form" to "specialist",
        )

        /** The fields of the portal's doctor and patient records (text, "" when not known here). */
        val DOCTOR_FIELDS = listOf(
            "address", "city", "cityid", "dea_no", "dob", "email", "gender", "name", "npi_no", "online_status",
            "phone_no", "postal_code", "profile_picture", "resource_id", "ribbon_ext", "ribbon_password",
            "ribbon_username", "salute", "signature", "state", "stateid", "vidyo_token", "whatsapp_no",
        )
        val PATIENT_FIELDS = listOf("dob", "email", "gender", "id", "mrno", "name", "phone", "profile_picture", "salute")
    }

    private fun JsonObject.text(name: String): String = (this[name] as? JsonPrimitive)?.contentOrNull.orEmpty()
}
