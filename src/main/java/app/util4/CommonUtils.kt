/*
 * Bundles unrelated helpers in one singleton: appointment timing checks, mapping of prescription
 * history requests and responses between domain, network and app models, logging gated by
 * Log.isLoggable, Locale.US date-time formatters, fixed review fixtures, primitive-to-wrapper
 * class lookup, coroutine continuation reuse, text-field slicing around the selection, a content
 * URI fallback chain, float packing and a Duration-based delay. The object also implements two
 * interfaces, one whose key/writer methods keep nothing and one whose zza forwards to na_2. No
 * state is shared between the helpers, so they can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util4

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import app.util2.o_2
import app.util2.p_2
import app.util2.q_2
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import app.model.Appointment2
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache.Writer
import com.google.android.gms.internal.measurement.na_2
import com.onesignal.o0_2
import app.util3.CommonHelpers
import df.a0_2
import app.mapping.i2_2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import app.storage.mapper.entityToModel as toParagraph
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import zennomex.request.FilterParamsHistoryNetworkRequest
import zennomex.request.PrescriptionHistoryNetworkRequest
import app.model2.FilterParamsHistoryResponse
import app.model2.Prescription
import app.model2.PrescriptionHistory
import app.model2.PrescriptionStatus
import app.model2.PrescriptionType
import app.model2.StatusFilterResponse
import domain.model.request.FilterParamsHistoryRequest
import domain.model.request.PrescriptionHistoryRequest
import zennomex.response.FilterParamsHistoryNetworkResponse
import zennomex.response.PrescriptionHistoryNetworkResponse
import zennomex.response.StatusFilterNetworkResponse
import app.model4.PhysicianReview
import app.model4.Review
import app.model4.ReviewReason
import app.model4.PuraReview
import ue.y0_2

object CommonUtils : vq.d2_2<Any?>, zl.a_2 {

    @JvmField
    val EMPTY_INT_ARRAY = intArrayOf()


    @JvmField
    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)


    @JvmField
    var worker: Thread? = null

    /**
     * Returns true when the appointment is on the current day and its slot hour is at most
     * two hours after the current hour.
     *
     * @param appointment The provided appointment object of type [Appointment2]
     */
    @JvmStatic
    fun isWithinTwoHours(appointment: Appointment2): Boolean {
        // The day check runs first, so an appointment on another day never reaches the hour
        // comparison.
        return if (isSameDay(appointment)) {
            val currentTime = ZonedDateTime.now()
            val appointmentTime = with(CommonHelpers) { appointment.slotDateTime.parseDateTimeSeconds() }
            // Only the hour fields are subtracted and minutes are ignored: at 14:30, a slot at
            // 16:45 gives 16 - 14 = 2 and returns true, while one at 17:05 gives 3 and returns
            // false.
            appointmentTime.hour - currentTime.hour <= 2
        } else {
            false
        }
    }

    /**
     * Returns true when the slot date of the appointment is the current local date.
     */
    @JvmStatic
    fun isSameDay(appointment: Appointment2): Boolean {
        // Both sides are reduced to LocalDate, so the time of day plays no part; compareTo yields
        // 0 only for the same year, month and day.
        return (ZonedDateTime.now().toLocalDate().compareTo(
            with(CommonHelpers) { appointment.slotDateTime.parseDateTimeSeconds() }.toLocalDate()
        )) == 0
    }

    /**
     * Appends a remembered [p_2] element built from the given values when [enabled] is true,
     * otherwise returns this modifier unchanged.
     */
    @JvmStatic
    @Composable
    fun Modifier.rememberModifier(
        defaults: q_2,
        destination: o_2,
        flag: Boolean,
        repository: LayoutDirection,
        r: Orientation,
        enabled: Boolean
    ): Modifier = if (enabled) {
        // The five values are the remember keys, so one p_2 instance is reused across
        // recompositions until any of them changes; enabled is not a key and only decides whether
        // the element is added.
        val block = remember(defaults, destination, flag, repository, r) {
            p_2(defaults, destination, flag, repository, r)
        }
        then(block)
    } else {
        this
    }

    /**
     * Invokes [block] with [receiver] and [target], then completes [target] with the result.
     * Returns [COROUTINE_SUSPENDED] while the block or the target is still running, otherwise
     * the unwrapped completion state; an exceptional completion is rethrown.
     */
    @JvmStatic
    fun runSuspendBlock(
        target: d10.v_2,
        receiver: d10.v_2,
        block: (d10.v_2, d10.v_2) -> Any?
    ): Any? {
        // A throwing block does not escape here: its throwable is wrapped in x00.v_2 and handed to
        // makeCompletingOnce like any other result.
        val result: Any? = try {
            block(receiver, target)
        } catch (e: Throwable) {
            x00.v_2(e, false)
        }
        // COROUTINE_SUSPENDED is the default answer, kept when the block itself suspended or when
        // makeCompletingOnce returns the a4.a_2.y marker.
        var outcome: Any? = COROUTINE_SUSPENDED
        if (result !== outcome) {
            val state = target.makeCompletingOnce(result)
            if (state !== a4.a_2.y) {
                // A state of type x00.v_2 carries the block's throwable, so the cause is rethrown
                // to the caller instead of being returned.
                if (state is x00.v_2) {
                    throw state.cause
                }
                outcome = a4.a_2.H(state)
            }
        }
        return outcome
    }

    /**
     * Multiplies the packed width and height of [size] by the packed factors of [scaleFactor].
     *
     * @throws IllegalStateException when [scaleFactor] is unspecified
     */
    @JvmStatic
    fun times(size: Long, scaleFactor: Long): Long {
        val width = ge.f_2.d(size)
        val unspecified = y0_2.a
        check(scaleFactor != unspecified) { "ScaleFactor is unspecified" }
        // The horizontal factor is read from the high 32 bits of scaleFactor and the vertical one
        // from the low 32 bits, the same layout that the packFloatPair helpers below produce.
        val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
        val height = ge.f_2.b(size)
        check(scaleFactor != unspecified) { "ScaleFactor is unspecified" }
        return i2_2.c(scaledWidth, Float.fromBits((scaleFactor and 0xffffffffL).toInt()) * height)
    }


    /**
     * Maps a prescription history request to the request sent over the network.
     */
    @JvmStatic
    fun PrescriptionHistoryRequest.toTextSpan(): PrescriptionHistoryNetworkRequest =
        PrescriptionHistoryNetworkRequest(
            filterParamsHistoryRequest.toBidis(),
            patientId,
            eid
        )

    /**
     * Maps a network prescription history response to the app model, replacing missing values
     * with empty or zero defaults.
     */
    @JvmStatic
    fun PrescriptionHistoryNetworkResponse.toStyledDocument(): PrescriptionHistory =
        PrescriptionHistory(
            filterParamsHistoryResponse = filterParamsHistoryNetworkResponse.map(),
            orders = orders.map {
                // Every nullable network field falls back to an empty string, 0, 0f or false, so
                // the app model has no null fields; a missing status code or prescription type is
                // passed to fromInt as 0.
                Prescription(
                    encounterId = it.encounterId ?: "",
                    medications = it.medications?.map { it.toParagraph() }?.let { i2_2.A(it) } ?: app.collections.persistent.i_2.v,
                    id = it.id ?: 0,
                    isChanged = it.isChanged ?: false,
                    isReviewed = it.isReviewed ?: false,
                    isVerify = it.isVerify ?: false,
                    mobileNumber = it.mobileNumber ?: "",
                    patientBirthDate = it.patientBirthDate ?: "",
                    patientId = it.patientId ?: 0,
                    patientName = it.patientName ?: "",
                    patientWeight = it.patientWeight ?: "",
                    prescribedBy = it.prescribedBy ?: "",
                    processInstanceId = it.processInstanceId ?: 0,
                    prescriptionDate = it.prescriptionDate ?: "",
                    relationWithPatient = it.relationWithPatient ?: "",
                    subTotal = it.subTotal ?: 0f,
                    taskId = it.taskId ?: 0,
                    newMedicationCount = it.newMedicationCount ?: 0,
                    isPrescriptionSent = it.isPrescriptionSent ?: false,
                    orderStatusEnum = PrescriptionStatus.fromInt(it.statusCode ?: 0),
                    prescriptionTypeEnum = PrescriptionType.fromInt(it.prescriptionType ?: 0)
                )
            }
        )

    /**
     * The four filter fields are copied one-to-one into the network request, nulls included.
     */
    private fun FilterParamsHistoryRequest.toBidis() =
        FilterParamsHistoryNetworkRequest(
            encounterId = encounterId,
            endDate = endDate,
            startDate = startDate,
            status = status)

    /**
     * A status entry with no id, name or checked flag becomes 0, an empty name and unchecked.
     */
    private fun StatusFilterNetworkResponse.map() =
        StatusFilterResponse(
            id = id ?: 0,
            name = name ?: "",
            isChecked = isChecked ?: false
        )

    /**
     * A missing status list becomes an empty list, so filterParamsHistoryResponse always holds a
     * list even when the server sent none.
     */
    private fun FilterParamsHistoryNetworkResponse.map() =
        FilterParamsHistoryResponse(statusFilterResponseList = statusFilterNetworkResponseList?.map {
            it.map() }.orEmpty())

    @JvmStatic
    fun logWarningException(e: Exception?, message: String) {
        // Checking isLoggable first means nothing is written when the ServiceConnection tag is
        // below WARN; the other log helpers follow the same pattern at their own levels.
        if (!Log.isLoggable("ServiceConnection", Log.WARN)) {
            return
        }
        Log.w("ServiceConnection", message, e)
    }

    @JvmStatic
    fun logDebugMessage(tag: String?, msg: String) {
        if (!Log.isLoggable(tag, Log.DEBUG)) {
            return
        }
        Log.d(tag, msg)
    }

    @JvmStatic
    fun logErrorMessage(e: String) {
        if (!Log.isLoggable("ServiceConnection", Log.ERROR)) {
            return
        }
        Log.e("ServiceConnection", e)
    }


    @JvmStatic
    fun logErrorException(ex: Exception?, message: String?) {
        if (!Log.isLoggable("ServiceConnection", Log.ERROR)) {
            return
        }
        Log.e("ServiceConnection", message, ex)
    }

    /**
     * Writes are dropped without calling the writer, so nothing is ever stored for the key.
     */
    override fun b(entry: Key, payload: Writer) {
    }

    /**
     * Every lookup misses, which matches the write above that never stores anything.
     */
    override fun a(entry: Key): File? {
        return null
    }

    @JvmStatic
    fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
        // The date style is resolved first, so an unknown date style throws before the time style
        // is even checked.
        val dateFormat = when (dateStyle) {
            DateFormat.FULL -> "EEEE, MMMM d, yyyy"
            DateFormat.LONG -> "MMMM d, yyyy"
            DateFormat.MEDIUM -> "MMM d, yyyy"
            DateFormat.SHORT -> "M/d/yy"
            else -> throw IllegalArgumentException(
                "Unknown DateFormat style: $dateStyle"
            )
        }
        // FULL and LONG time styles share one pattern that includes the zone.
        val timeFormat = when (timeStyle) {
            DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
            DateFormat.MEDIUM -> "h:mm:ss a"
            DateFormat.SHORT -> "h:mm a"

            else -> throw IllegalArgumentException(
                "Unknown DateFormat style: $timeStyle"
            )
        }
        // Both halves are joined with a single space; for example MEDIUM and SHORT give "MMM d,
        // yyyy h:mm a". Locale.US keeps month names and the AM/PM marker in English whatever the
        // device locale is.
        return SimpleDateFormat("$dateFormat $timeFormat", Locale.US)
    }

    @JvmStatic
    fun createCancelReasons(): ImmutableList<ReviewReason> {
        // The first loop adds two entries that share id 0 and the text "Cancel Reason".
        val cancelReasons = ArrayList<ReviewReason>(2)

        val n = 2
        for (i in 0 until n) {
            cancelReasons.add(ReviewReason(0, "Cancel Reason"))
        }

        // The remaining reasons carry their position in the text
        for (i in n until n+3) {
            // Inserting at index i appends here, because the list already holds exactly i items;
            // the result is five reasons: two with id 0, then ids 2, 3 and 4 with texts "Cancel
            // Reason 2" to "Cancel Reason 4".
            cancelReasons.add(i, ReviewReason(i, "Cancel Reason ${i}"))
        }
        // The result is converted to a persistent list, so callers get a read-only copy.
        return cancelReasons.toPersistentList()
    }

    @JvmStatic
    fun createRatingQuestions() : Review {
        // createCancelReasons is called once per review, so the physician and Pura reviews each
        // get their own list of five reasons.
        return Review(
            physicianReview = PhysicianReview(
                defaultRating = 0,
                numberOfStar = 5,
                ratingQuestion = "Doctor Rating Question",
                reason = createCancelReasons(),
                reviewQuestion = "Doctor Review Question"
            ),
            puraReview = PuraReview(
                defaultRating = 0,
                numberOfStar = 5,
                ratingQuestion = "Medix Rating Question ",
                reason = createCancelReasons(),
                reviewQuestion = "Medix Review Question"
            )
        )
    }

    @JvmStatic
    fun getJavaClass(c: KClass<*>): Class<*> =
        c.java

    /**
     * Returns the boxed wrapper class for a primitive class, otherwise the class itself.
     */
    @JvmStatic
    fun getWrapperClass(c: KClass<*>): Class<*> {
        val jClass = getJavaClass(c)
        // A KClass such as Int::class maps to the primitive java class int, which is matched by
        // its name; for example "int" returns Integer, while a non-primitive class like String is
        // returned unchanged.
        if (jClass.isPrimitive) {
            val name = jClass.name
            when (name) {
                "boolean" -> return java.lang.Boolean::class.java
                "char" -> return Character::class.java
                "byte" -> return java.lang.Byte::class.java
                "short" -> return java.lang.Short::class.java
                "int" -> return Integer::class.java
                "float" -> return java.lang.Float::class.java
                "long" -> return java.lang.Long::class.java
                "double" -> return java.lang.Double::class.java
                "void" -> return Void::class.java
            }
        }
        return jClass
    }

    /**
     * Looks up the serializer registered in the encoder's module for the runtime class of [value]
     * under the base class of [b]; an unregistered subtype is reported as an error.
     */
    @JvmStatic
    fun encodePolymorphicValue(
        b: AbstractPolymorphicSerializer<*>,
        encoder: Encoder,
        value: Any
    ): SerializationStrategy<*> {

        // The lookup uses the runtime class of value under the serializer's base class, so only
        // subtypes registered in the encoder's serializers module are found.
        val serializer = encoder.serializersModule.getPolymorphic(b.baseClass as KClass<Any>, value)
        if (serializer == null) {
            val valueClass = value::class
            xp.a_2.k(valueClass.simpleName ?: valueClass.toString(), b.baseClass)
        }
        return serializer
    }

    @JvmStatic
    fun createDeferred(): CompletableDeferred<Any?> {
        return CompletableDeferred<Any?>(null)
    }

    /**
     * Claims the continuation cached in a dispatched continuation for reuse when possible,
     * otherwise creates a new one.
     */
    @JvmStatic
    fun acquireCancellableContinuation(d: Continuation<Any?>): x00.l_2<Any?> {
        // Only a d10.h_2 carries a cached continuation; any other continuation gets a fresh
        // x00.l_2 with mode argument 1.
        if (d !is d10.h_2) return x00.l_2(d, 1)
        var claimed: x00.l_2<Any?>?
        while (true) {
            // The loop re-reads the shared field until one case ends it: the field is empty, a
            // cached continuation is taken by CAS, or an unexpected value throws.
            val updater = d10.DispatchedContinuationStatics.B
            val state = updater.get(d)
            val reusableToken = o0_2.v

            // An empty field is marked with the reusable token and nothing is claimed, so a fresh
            // continuation is created at the end.
            if (state == null) {
                updater.set(d, reusableToken)
                claimed = null
                break
            }
            if (state is x00.l_2<*>) {
                var swapped: Boolean
                while (true) {
                    if (updater.compareAndSet(d, state, reusableToken)) {
                        swapped = true
                        break
                    }
                    // If the CAS failed but the field still holds the same continuation, the CAS
                    // is retried; if another thread changed the field, the outer loop reads it
                    // again.
                    if (updater.get(d) !== state) {
                        swapped = false
                        break
                    }
                }
                if (swapped) {
                    @Suppress("UNCHECKED_CAST")
                    claimed = state as x00.l_2<Any?>
                    break
                }
                continue
            }
            // The token itself or a Throwable is an expected state, so the outer loop just reads
            // the field again; any other value throws.
            if (!(state === reusableToken) && state !is Throwable) {
                throw IllegalStateException("Inconsistent state $state")
            }
        }
        if (claimed != null) {
            val stateUpdater = x00.CancellableContinuationStatics.A
            val current = stateUpdater.get(claimed)
            var reusable = true
            // A claimed continuation whose state is x00.u_2 with idempotentResume set is detached
            // from its parent and not reused.
            if (current is x00.u_2 && current.idempotentResume != null) {
                claimed.detachChild()
                reusable = false
            } else {
                // Otherwise its field z and its state are reset to their starting values before
                // the same instance is handed back for reuse.
                x00.CancellableContinuationStatics.z.set(claimed, 536870911)
                stateUpdater.set(claimed, x00.b_2.u)
            }
            val result = if (reusable) claimed else null

            if (result != null) {
                return result
            }
        }
        // Reached when nothing was claimed or the claimed one could not be reused; the new
        // continuation gets mode argument 2.
        return x00.l_2(d, 2)
    }

    @JvmStatic
    fun getSelectedText(value: TextFieldValue): AnnotatedString {
        val selection = value.selection
        return value.annotatedString.subSequence(a0_2.f(selection), a0_2.e(selection))
    }

    @JvmStatic
    fun getTextForward(value: TextFieldValue, count: Int): AnnotatedString {
        val selection = value.selection
        // The end index is clamped to the text length: with 10 characters, a0_2.e(selection) = 8
        // and count 5, the slice is [8, 10) and holds 2 characters.
        return value.annotatedString.subSequence(
            a0_2.e(selection),
            Math.min(a0_2.e(selection) + count, value.annotatedString.text.length)
        )
    }

    @JvmStatic
    fun getTextBackward(value: TextFieldValue, count: Int): AnnotatedString {
        val selection = value.selection
        // The start index is clamped at 0: with a0_2.f(selection) = 3 and count 5, the slice is
        // [0, 3).
        return value.annotatedString.subSequence(
            Math.max(
                0,
                a0_2.f(selection) - count
            ), a0_2.f(selection)
        )
    }

    /**
     * Returns a content URI for [file] from the cropper file provider. When that fails the file
     * is copied into the cache folder first; after further failures a manually built URI, an
     * external cache file URI or a plain file URI is returned.
     */
    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri {
        // The authority is derived from the package name and must match a FileProvider declared
        // with that authority, or getUriForFile throws and the fallbacks below run.
        val authority = context.packageName + ".cropper.fileprovider"
        try {
            Log.i("AIC", "Try get URI for scope storage - content://")
            return FileProvider.getUriForFile(context, authority, file)
        } catch (e: Exception) {
            try {
                Log.e("AIC", e.message.toString())
                Log.w(
                    "AIC",
                    "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices"
                )
                // The copy goes to CROP_LIB_CACHE inside the app cache dir and keeps the original
                // file name, so an existing file of that name there is overwritten.
                val cacheFile = File(context.cacheDir, "CROP_LIB_CACHE")
                val newFile = File(cacheFile, file.name)
                var input: FileInputStream? = null
                var output: FileOutputStream? = null
                try {
                    val source = FileInputStream(file)
                    input = source
                    val target = FileOutputStream(newFile)
                    output = target
                    o0_2.u(source, target, 8192)
                    Log.i(
                        "AIC",
                        "Completed Android N+ file copy. Attempting to return the cached file"
                    )
                    // Returning from inside the try still runs the finally block, so both streams
                    // are closed before the caller gets the URI.
                    return FileProvider.getUriForFile(context, authority, newFile)
                } catch (ex: Exception) {
                    Log.e("AIC", ex.message.toString())
                    Log.i("AIC", "Trying to provide URI manually")
                    // This fallback builds the content URI by hand under the fixed
                    // /files/my_images/ path and does not check that the provider can serve it.
                    val url = "content://" + authority + "/files/my_images/"
                    return Uri.parse(url + file.name)
                } finally {
                    // The streams are closed in this order, and each is closed only if it was
                    // opened; an exception thrown while closing replaces the return value and
                    // reaches the outer catch.
                    input?.close()
                    output?.close()
                }
            } catch (ex: Exception) {
                Log.e("AIC", ex.message.toString())

                // The external-cache file URI is tried only below API 29, and only when that
                // directory is available.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val externalCacheDir = context.externalCacheDir
                    if (externalCacheDir != null) {
                        try {
                            Log.i("AIC", "Use External storage, do not work for OS 29 and above")
                            return Uri.fromFile(File(externalCacheDir.path, file.absolutePath))
                        } catch (externalException: Exception) {
                            Log.e("AIC", externalException.message.toString())
                        }
                    }
                }
                Log.i("AIC", "Try get URI using file://")
                return Uri.fromFile(file)
            }
        }
    }

    /**
     * Packs two floats into a long, [x] in the high 32 bits and [y] in the low 32 bits.
     */
    @JvmStatic
    fun packFloatPair1(x: Float, y: Float): Long {
        // Masking y's bits keeps sign extension out of the high half: y = -1f has bits 0xBF800000,
        // which toLong turns into 0xFFFFFFFFBF800000 without the mask. With x = 1f and y = 2f the
        // result is 0x3F80000040000000.
        val packed = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        val unused = rf.g_2.c
        return packed
    }

    /**
     * Packs two floats into a long, [x] in the high 32 bits and [y] in the low 32 bits.
     */
    @JvmStatic
    fun packFloatPair2(x: Float, y: Float): Long {
        val packed = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        val unused = rf.h_2.d
        return packed
    }


    /**
     * Packs two floats into a long, [x] in the high 32 bits and [y] in the low 32 bits.
     */
    @JvmStatic
    fun packFloatPair3(x: Float, y: Float): Long {
        val packed = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        val unused = y0_2.b
        return packed
    }

    @JvmStatic
    fun compareNullable(comparable: Comparable<Any>?, comparable2: Comparable<Any>?): Int {
        // The identity check comes first, so two nulls compare equal; otherwise null sorts before
        // any non-null value.
        return when {
            comparable === comparable2 -> 0
            comparable == null -> -1
            comparable2 == null -> 1
            else -> comparable.compareTo(comparable2)
        }
    }

    @JvmStatic
    fun checkToIndex(i1: Int, i2: Int) {
        // Equal values pass, so a toIndex equal to the size is accepted and only a larger one
        // throws.
        if (i1 > i2) {
            throw IndexOutOfBoundsException("toIndex ($i1) is greater than size ($i2).")
        }
    }

    @JvmStatic
    fun checkArgument(z: Boolean) {
        if (!z) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun closePdfPage(page: PdfRenderer.Page?, e: Throwable?) {
        // A null page is ignored, and so is the error in that case.
        if (page != null) {
            if (e == null) {
                page.close()
            } else {
                // With a primary error already pending, a failure while closing is attached to it
                // as suppressed, so the caller still sees the original throwable.
                try {
                    page.close()
                } catch (closeException: Throwable) {
                    e.addSuppressed(closeException)
                }
            }
        }
    }

    override fun zza(): Any? {
        val sources = vq.f2_2.a_5
        return na_2.v.zza().zzd()
    }

    /**
     * Suspends for [duration] rounded to milliseconds: non-positive durations give 0, anything
     * up to one millisecond gives 1, and durations beyond the range of a long give [Long.MAX_VALUE].
     */
    @JvmStatic
    suspend fun delayFor(duration: Duration) {
        // The two upper cases avoid overflow in toMillis: Long.MAX_VALUE milliseconds is
        // 9223372036854775 seconds plus 807000000 nanos, so any duration at or above that becomes
        // Long.MAX_VALUE. Exactly one millisecond also maps to 1, because the second case uses <=.
        val millis =
            if (duration <= Duration.ZERO) 0L
            else if (duration <= ChronoUnit.MILLIS.duration) 1L
            else if (duration.seconds >= 9223372036854775L
                && (duration.seconds != 9223372036854775L || duration.nano >= 807000000)) Long.MAX_VALUE
            else duration.toMillis()
        // kotlinx delay returns at once for 0, so a non-positive duration does not suspend.
        return delay(millis)
    }


}
