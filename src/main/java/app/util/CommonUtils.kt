/*
 * Gathers unrelated helpers in one singleton object: ASCII case conversion and lenient formatting,
 * Bundle and MediaFormat writers, DTO-to-record mappers, colour math done in linear light,
 * pointer-gesture geometry, protobuf byte escaping and navigation option building. lerpColor
 * relies on srgbToLinear and linearToSrgb being exact inverses, and averageDistance relies on
 * averageCentroid choosing the same pointers it does. The only reassignable field is sharedHelper,
 * and the two instance fields both refer back to the object itself. The interface overrides at the
 * end return fixed values or do nothing.
 */
package app.util

import android.media.MediaFormat
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.material.ContentAlpha
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.health.platform.client.proto.z0_2
import com.google.android.gms.internal.measurement.na_2
import com.google.protobuf.ByteString
import complex.ComplexNumber
import config.ConfigFetcher
import coroutines.NullSentinel
import app.model4.Facility
import facility.model.FacilityResponse
import formatting.DateFormatter
import items.CountedItem
import kotlin.coroutines.Continuation
import loginapi.VcpLoginRequest
import loginnetwork.VcpLoginNetworkRequest
import modifiers.ModifierBlock
import navigation.NavGraphOptions
import navigation.NavGraphScope
import androidx.paging.PagingData
import androidx.paging.map
import state.BooleanFlag
import state.Wrapper
import theme.AppColorSchemeLocal
import theme.SelectionColors
import app.push.ValueSource
import app.networking.version.VersionResponse
import networking.domain.model.VersionInfo
import views.ViewAttacher
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

object CommonUtils : ViewAttacher, ValueSource, ConfigFetcher {

    @JvmField val completingAlready = NullSentinel("COMPLETING_ALREADY", 2)

    @JvmField val completingWaitingChildren = NullSentinel("COMPLETING_WAITING_CHILDREN", 2)

    @JvmField val completingRetry = NullSentinel("COMPLETING_RETRY", 2)

    @JvmField val tooLateToCancel = NullSentinel("TOO_LATE_TO_CANCEL", 2)

    @JvmField val sealed = NullSentinel("SEALED", 2)

    /**
     * inactiveFlag and activeFlag are single shared BooleanFlag objects holding false and true.
     */
    @JvmField val inactiveFlag = BooleanFlag(false)

    @JvmField val activeFlag = BooleanFlag(true)

    /**
     * Null until some caller assigns it, and shared by every user of the object, so readers must
     * handle null.
     */
    @JvmField var sharedHelper: DateFormatter? = null

    /**
     * 回転を適用した Modifier（0 の場合は no-op）
     */
    fun Modifier.withRotation(degrees: Float): Modifier =
        if (degrees != 0f) this.graphicsLayer(rotationZ = degrees) else this

    /**
     * Writes the buffers under the keys csd-0, csd-1 and so on, in list order. ByteBuffer.wrap
     * does not copy, so changing an array afterwards changes what the format holds.
     */
    fun setCsdBuffers(format: MediaFormat, buffers: List<ByteArray>) {
        buffers.forEachIndexed { index, bytes ->
            format.setByteBuffer("csd-$index", ByteBuffer.wrap(bytes))
        }
    }

    /**
     * Arguments are positional, so their order must match the VcpLoginNetworkRequest constructor;
     * the constant "mobile" fills the fourth slot.
     */
    fun VcpLoginRequest.toMobileRecord(): VcpLoginNetworkRequest =
        VcpLoginNetworkRequest(accessToken, refreshToken, sessionId, "mobile", this.userName, eid)

    /**
     * Copies seven fields by position, so the order must match the Facility constructor.
     */
    fun FacilityResponse.toRecord(): Facility =
        Facility(facilityId, facilityName, facilityAddress, facilityIcon, distance, lat, long)

    /**
     * Returns the same String instance when it holds no A-Z. Otherwise it copies to a char array
     * once, at the first capital, and flips bit 5 (xor 32) of that capital and of every later one.
     * For example, "abC" gives 'C' (67) xor 32 = 99, which is 'c'. Non-ASCII letters are left as
     * they are.
     */
    fun asciiToLowerCase(str: String): String {
        val length: Int = str.length
        for (i in 0 until length) {
            val c: Char = str[i]
            if (c in 'A'..'Z') {
                val chars = str.toCharArray()
                chars[i] = (c.code xor 32).toChar()
                for (j in i + 1 until length) {
                    val c2: Char = chars[j]
                    if (c2 in 'A'..'Z') {
                        chars[j] = (c2.code xor 32).toChar()
                    }
                }
                return chars.concatToString()
            }
        }
        return str
    }

    /**
     * Mirror of asciiToLowerCase: it scans for the first a-z, returns the input untouched if there
     * is none, and otherwise flips bit 5 of that letter and of every later a-z to get A-Z.
     */
    fun asciiToUpperCase(str: String): String {
        val length: Int = str.length
        for (i in 0 until length) {
            val c: Char = str[i]
            if (c in 'a'..'z') {
                val chars = str.toCharArray()
                chars[i] = (c.code xor 32).toChar()
                for (j in i + 1 until length) {
                    val c2: Char = chars[j]
                    if (c2 in 'a'..'z') {
                        chars[j] = (c2.code xor 32).toChar()
                    }
                }
                return chars.concatToString()
            }
        }
        return str
    }

    /**
     * Both this and alternateInstance hold the object itself, not a copy.
     */
    @JvmField val defaultInstance: CommonUtils = CommonUtils

    /**
     * Text that is not a plain integer, such as "2.1", turns into version 0.
     */
    fun VersionResponse.toVersionInfo(): VersionInfo =
        VersionInfo(androidVersion.toIntOrNull() ?: 0, isAndroidForceUpdate)

    /**
     * Unwraps one level only. A Wrapper whose inner is null is returned as the wrapper itself, and
     * any other value passes through.
     */
    fun Any?.unwrapInner(): Any? = if (this is Wrapper) this.inner ?: this else this

    fun spreadBits(i: Int): Int {
        // 3ビット組ごとに、2つのフラグビットの OR を下位に、AND を上位に置く
        val low = i and 0x12492492
        val high = i and 0x24924924
        return (i and 0xc9249249.toInt()) or ((high shr 1) or low) or ((low shl 1) and high)
    }

    /**
     * Tri-state encoding: true is 1, false is 0 and null is -1. Byte.toBoolean below reverses it.
     */
    fun Boolean?.toByte(): Byte {
        return when (this) {
            true -> 1
            false -> 0
            else -> -1
        }
    }

    @JvmField val alternateInstance: CommonUtils = CommonUtils

    /**
     * Any byte other than 0 or 1, including the -1 that toByte writes for null, decodes to null.
     */
    fun Byte.toBoolean(): Boolean? {
        return when (this.toInt()) {
            0 -> false
            1 -> true
            else -> null
        }
    }

    /**
     * A null receiver returns -1 and leaves the list alone. Matching uses equals through indexOf,
     * so an equal item is never added twice. A new item lands at the end and its index is size -
     * 1. Each call scans the list linearly.
     */
    fun CountedItem?.indexOfOrAdd(list: MutableList<CountedItem>): Int {
        if (this == null) return -1
        val idx = list.indexOf(this)
        return if (idx >= 0) idx else {
            list.add(this)
            list.size - 1
        }
    }

    /**
     * Returns the value of {@code key} in {@code bundle}, or {@code defaultValue} if there is none.
     *
     * <p>Throws {@link IllegalStateException} if the value is not of type {@code type}.
     */
    fun getTypedBundleValue(bundle: Bundle, key: String, type: Class<*>, defaultValue: Any?): Any? {
        // A missing key and a key stored with null both give defaultValue, which is never
        // type-checked.
        val value: Any = bundle.get(key) ?: return defaultValue
        // isAssignableFrom accepts subclasses. Values come out of the Bundle boxed, so a number
        // needs a boxed class such as java.lang.Integer; the primitive int class always fails
        // here.
        if (!type.isAssignableFrom(value.javaClass)) {
            throw IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key,
                    type.canonicalName,
                    value.javaClass.canonicalName
                )
            )
        }
        return value
    }

    fun lenientFormat(template: String, vararg args: Any?): String {
        // convert each argument to a string without letting toString() throw
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        for (index in values.indices) {
            val arg = values[index]
            values[index] = if (arg == null) {
                "null"
            } else {
                // A toString that throws does not stop formatting. The failure is logged as a
                // warning, and a marker naming the class, its identity hash and the exception
                // takes the argument's place.
                try {
                    arg.toString()
                } catch (e: Exception) {
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings").logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }

        // start substituting the arguments into the '%s' placeholders
        val out = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        // Fills each %s from left to right. A %s left over when the arguments run out stays as
        // literal text. For example, ("a %s b", 1, 2) gives "a 1 b [2]".
        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) break
            out.append(template, templateStart, placeholderStart)
            out.append(args.get(i++))
            templateStart = placeholderStart + 2
        }
        out.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            out.append(" [").append(args[i++])
            while (i < args.size) {
                out.append(", ").append(args[i++])
            }
            out.append(']')
        }
        return out.toString()
    }

    /**
     * Helper function to put a raw value to a Bundle under "value".
     * Double and Long are stored as numbers, anything else as its string form.
     * @param bundle the Bundle to write into
     * @param value the single value to put into the bundle
     */
    fun putNumberOrString(bundle: Bundle, value: Any) {
        // Only Double and Long are stored as numbers. An Int or Float falls to the string branch,
        // so 5 is stored as the string "5".
        when (value) {
            is Double -> bundle.putDouble("value", value)
            is Long -> bundle.putLong("value", value)
            else -> bundle.putString("value", value.toString())
        }
    }

    /**
     * Helper to create a gradient stop.
     */
    fun createGradientStop(
        color: Color,
        stop: Float
    ): BorderStroke {
        // Despite the name, returns a solid-colour BorderStroke whose width is stop taken as dp.
        return BorderStroke(androidx.compose.ui.unit.Dp(stop), SolidColor(color))
    }

    /**
     * Zero passes. A negative value throws IllegalArgumentException from require, with the
     * property name in the message.
     */
    fun checkNotNegative(value: Int, propertyName: String) {
        require(value >= 0) {
            "$propertyName cannot be negative but was: $value"
        }
    }

    /**
     * Same check and message as checkNotNullProvided: a null value throws NullPointerException.
     */
    fun requireNonNullReturn(returnValue: Any?) {
        if (returnValue == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    fun checkNotNullProvided(returnValue: Any?) {
        if (returnValue == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /**
     * Puts x's raw bits in the high 32 bits and y's in the low 32. The mask on y is needed because
     * toLong sign-extends negative bit patterns; -1f is 0xBF800000, and without the mask its
     * extended ones would overwrite x's half. x needs no mask because the shift pushes its
     * extension out.
     */
    fun packFloatPair(x: Float, y: Float): Long {
        val xBits = x.toRawBits().toLong()
        val yBits = y.toRawBits().toLong()
        return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
    }

    /**
     * Piecewise curve: linear below the 0.04045 knee, otherwise a 2.4 power. For example, 0.5 maps
     * to about 0.214.
     */
    fun srgbToLinear(value: Float): Float {
        return if (value <= 0.04045f) value / 12.92f
        else ((value + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
    }

    /**
     * Inverse of srgbToLinear: 12.92 times the value below 0.0031308, otherwise the 1/2.4 power
     * (0.41666...) scaled and offset.
     */
    fun linearToSrgb(value: Float): Float {
        return if (value <= 0.0031308f) value * 12.92f
        else (1.055f * value.toDouble().pow(0.4166666567325592) - 0.055f).toFloat()
    }

    /**
     * Dot product of row a of matrixA with column b of matrixB. Both are flat 4x4 arrays of at
     * least 16 floats in row-major order, and a and b must lie in 0..3.
     */
    fun multiplyMatrixElement(a: Int, b: Int, matrixA: FloatArray, matrixB: FloatArray): Float {
        val ai = a * 4
        var result = matrixA[ai + 0] * matrixB[b + 0]
        result += matrixA[ai + 1] * matrixB[b + 4]
        result += matrixA[ai + 2] * matrixB[b + 8]
        result += matrixA[ai + 3] * matrixB[b + 12]
        return result
    }

    /**
     * atan2 gets (x, y) rather than (y, x), so the angle is measured from the +y axis, then
     * negated and turned into degrees. (0, 1) gives 0 and (1, 0) gives -90. A zero offset returns
     * 0.
     */
    fun angleDegrees(offset: Offset): Float {
        val x = offset.x
        val y = offset.y
        return if (x == 0f && y == 0f) {
            0f
        } else {
            -atan2(x.toDouble(), y.toDouble()).toFloat() * 180f / PI.toFloat()
        }
    }

    /**
     * Only counts pointers that are down both now and in the previous event. useCurrent picks
     * current or previous positions. If no pointer qualifies, returns Offset.Unspecified.
     */
    fun averageCentroid(medication: PointerEvent, useCurrent: Boolean): Offset {
        var sum = Offset.Zero
        var count = 0
        medication.changes.forEach { pointer ->
            if (pointer.pressed && pointer.previousPressed) {
                sum += if (useCurrent) pointer.position else pointer.previousPosition
                count++
            }
        }
        return if (count == 0) Offset.Unspecified else {
            androidx.compose.ui.geometry.Offset(sum.x / count, sum.y / count)
        }
    }

    /**
     * 有効なポインタの重心からの平均距離
     */
    fun averageDistance(medication: PointerEvent, useCurrent: Boolean): Float {
        val centroid = averageCentroid(medication, useCurrent)
        // When the centroid is specified, at least one pointer qualified, so the division below
        // never divides by zero. For example, pointers at (0,0) and (4,0) give centroid (2,0) and
        // an average distance of 2.
        if (centroid == Offset.Unspecified) return 0f
        var totalDistance = 0f
        var count = 0
        medication.changes.forEach { pointer ->
            if (pointer.pressed && pointer.previousPressed) {
                val ref = if (useCurrent) pointer.position else pointer.previousPosition
                totalDistance += (ref - centroid).getDistance()
                count += 1
            }
        }
        return totalDistance / count
    }

    /**
     * min is tested first, so if min > max, low values give min and high values give max.
     */
    fun clampInt(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    /**
     * Defaults come from the current AppColorSchemeLocal. remember is keyed on all five colours,
     * so the SelectionColors object is rebuilt only when one of them changes. The constructor
     * takes its arguments by position, and alpha-0 copies of the cursor, handle and border colours
     * sit beside the originals.
     */
    @Composable
    fun rememberSelectionColors(
        handleColor: Color = AppColorSchemeLocal.current.accentColor(),
        backgroundColor: Color = AppColorSchemeLocal.current.contentColor().copy(alpha = 0.6f),
        cursorColor: Color = AppColorSchemeLocal.current.contrastColor(),
        borderColor: Color = AppColorSchemeLocal.current.contentColor()
            .copy(alpha = ContentAlpha.disabled),
        disableHandle: Color = handleColor.copy(alpha = ContentAlpha.disabled)
    ) = remember(handleColor, backgroundColor, cursorColor, borderColor, disableHandle) {
        SelectionColors(
            cursorColor, cursorColor.copy(alpha = 0f),
            handleColor, handleColor.copy(alpha = 0f),
            borderColor, borderColor.copy(alpha = 0f),
            disableHandle, handleColor, backgroundColor, borderColor, disableHandle
        )
    }

    /**
     * A negative input gives a purely imaginary result, so -4.0 gives (0, 2). NaN is not below
     * zero and lands in the real branch.
     */
    fun complexSqrt(x: Double): ComplexNumber = if (x < 0.0) {
        ComplexNumber(0.0, sqrt(abs(x)))
    } else ComplexNumber(sqrt(x), 0.0)

    /**
     * Printable ASCII 32..126 is copied as-is, except backslash and both quote marks, which are
     * escaped. The common control bytes get letter escapes. Every other byte becomes a backslash
     * plus three octal digits taken from its low 8 bits. The ushr and mask steps handle the
     * negative ints that signed bytes produce, so byte 0x80 (-128) gives \200.
     */
    fun escapeProtoString(bytes: ByteString): String {
        val builder = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            val byteAt = bytes.byteAt(i).toInt()
            when (byteAt) {
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                12 -> builder.append("\\f")
                10 -> builder.append("\\n")
                13 -> builder.append("\\r")
                9 -> builder.append("\\t")
                11 -> builder.append("\\v")
                92 -> builder.append("\\\\")
                39 -> builder.append("\\'")
                34 -> builder.append("\\\"")
                else -> {
                    if (byteAt in 32..126) {
                        builder.append(byteAt.toChar())
                    } else {
                        builder.append('\\')
                        builder.append((48 + (byteAt ushr 6 and 3)).toChar())
                        builder.append((48 + (byteAt ushr 3 and 7)).toChar())
                        builder.append((48 + (byteAt and 7)).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     * 2色 (ARGB) を線形色空間で補間
     * @param t 補間係数
     * @param a 開始色
     * @param b 終了色
     * @return 補間後の色
     */
    fun lerpColor(t: Float, a: Int, b: Int): Int {
        // Equal colours return early without a round trip through the float maths.
        if (a == b) return a
        // Alpha is only scaled to 0..1, never linearised; the three colour channels are decoded to
        // linear light.
        val aA = ((a shr 24) and 0xFF) / 255.0f
        val ar = srgbToLinear(((a shr 16) and 0xFF) / 255.0f)
        val ag = srgbToLinear(((a shr 8) and 0xFF) / 255.0f)
        val ab = srgbToLinear((a and 0xFF) / 255.0f)
        val bA = ((b shr 24) and 0xFF) / 255.0f
        val br = srgbToLinear(((b shr 16) and 0xFF) / 255.0f)
        val bg = srgbToLinear(((b shr 8) and 0xFF) / 255.0f)
        val bb = srgbToLinear((b and 0xFF) / 255.0f)
        val outA = z0_2.a(bA, aA, t, aA)
        val outR = linearToSrgb(z0_2.a(br, ar, t, ar)) * 255.0f
        val outG = linearToSrgb(z0_2.a(bg, ag, t, ag)) * 255.0f
        val outB = linearToSrgb(z0_2.a(bb, ab, t, ab)) * 255.0f
        // The channels are rounded back to 0..255 and packed as ARGB.
        return (Math.round(outA * 255.0f) shl 24) or
                (Math.round(outR) shl 16) or
                (Math.round(outG) shl 8) or
                Math.round(outB)
    }

    /**
     * Each call returns a new MessageDigest. The checked NoSuchAlgorithmException is wrapped in an
     * unchecked RuntimeException.
     */
    fun md5Digest(): MessageDigest {
        try {
            return MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * The suspend mapping runs on each item as pages load, through PagingData.map.
     */
    fun withSerializer(
        source: PagingData<Any>,
        mapping: suspend (Any) -> Any
    ): PagingData<Any> = source.map(mapping)

    /**
     * -1 is treated as "unset" and skipped; any other value, even another negative, is written.
     */
    fun setIntegerIfValid(format: MediaFormat, key: String, value: Int) {
        if (value != -1) {
            format.setInteger(key, value)
        }
    }

    /**
     * Runs the caller's block on a fresh NavGraphScope, then copies the pop-up-to settings into
     * its builder.
     */
    fun buildOptions(optionsBuilder: NavGraphScope.() -> Unit): NavGraphOptions =
        NavGraphScope().run {
            optionsBuilder()
            val optionsBuilder2 = builder
            val route = popUpToRoute
            // A route wins over an id: when a route is set, popUpToId becomes -1; otherwise
            // popUpToRoute is cleared.
            if (route != null) {
                optionsBuilder2.popUpToRoute = route
                optionsBuilder2.popUpToId = -1
                optionsBuilder2.popUpToInclusive = popUpToInclusive
                optionsBuilder2.popUpToSaveState = popUpToSaveState
            } else {
                optionsBuilder2.popUpToId = popUpToId
                optionsBuilder2.popUpToRoute = null
                optionsBuilder2.popUpToInclusive = popUpToInclusive
                optionsBuilder2.popUpToSaveState = popUpToSaveState
            }
            val popId = optionsBuilder2.popUpToRoute
            // The builder's route decides which NavGraphOptions form is built: one keyed by route,
            // or one keyed by id.
            if (popId != null) {
                NavGraphOptions(
                    launchSingleTop = launchSingleTop,
                    restoreState = restoreState,
                    route = popId,
                    popUpToInclusive = optionsBuilder2.popUpToInclusive,
                    popUpToSaveState = optionsBuilder2.popUpToSaveState,
                    enterAnim = optionsBuilder2.enterAnim,
                    exitAnim = optionsBuilder2.exitAnim,
                    popEnterAnim = optionsBuilder2.popEnterAnim,
                    popExitAnim = optionsBuilder2.popExitAnim
                )
            } else {
                NavGraphOptions(
                    launchSingleTop = launchSingleTop,
                    restoreState = restoreState,
                    popId = optionsBuilder2.popUpToId,
                    popUpToInclusive = optionsBuilder2.popUpToInclusive,
                    popUpToSaveState = optionsBuilder2.popUpToSaveState,
                    enterAnim = optionsBuilder2.enterAnim,
                    exitAnim = optionsBuilder2.exitAnim,
                    popEnterAnim = optionsBuilder2.popEnterAnim,
                    popExitAnim = optionsBuilder2.popExitAnim
                )
            }
        }

    /**
     * then appends the block after every modifier already in the chain.
     */
    fun Modifier.applyModifierBlock(block: ModifierBlock.() -> Unit): Modifier = this.then(
        ModifierBlock(block)
    )

    // 何もしない
    fun consumeFrame(frame: Continuation<*>) {}

    /**
     * LinkedHashMap keeps insertion order for whoever iterates the map.
     */
    override fun createMap(): Any = LinkedHashMap<Any?, Any?>()

    override fun zza(): Any? = na_2.v.zza().b0()

    /**
     * attachView and release are empty bodies.
     */
    override fun attachView(surface: View?) {}

    override fun release() {}
}
