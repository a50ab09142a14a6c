/*
 * Groups unrelated static helpers in one object: Compose helpers for resources and validation
 * text, null-defaulting mappers between network and app address models, an evaluator for named
 * array methods over f_2 values, accessors and searches for int and long tables, precondition
 * checks, coroutine and lazy wrappers, fixed sample models, a Glide GIF encoder and log
 * forwarders. The array evaluator dispatches on a method name and hands callback-driven cases to
 * filterArray and reduceArray. The table accessors treat a flat IntArray as records of five ints
 * each. The object holds no mutable state of its own; every table or array it changes is passed in
 * by the caller.
 */
package app.coroutine.state

import ae.torvevik.pura.R
import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.activity.l0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import kotlinx.serialization.KSerializer
import zennomex.request.CreateAddressNetworkRequest
import domain.model.request.CreateAddress
import app.common.PhoneNumberError
import app.common.TextFieldState
import app.model2.Address
import zennomex.response.AddressNetworkResponse
import app.model2.AddressTypeItem
import zennomex.response.AddressTypeItemResponse
import app.model2.AddressTypeMain
import zennomex.response.AddressTypeMainResponse
import app.model2.CityListItem
import zennomex.response.CityNetworkResponse
import app.model5.MedicalReportDetail
import app.model5.MedicalReportDetailResult
import app.model5.ReportStatus
import app.model.Physician
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.na_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.u
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.u_2
import com.google.android.gms.internal.measurement.w3_2
import com.onesignal.m3_2
import com.onesignal.z1_2
import ui.font.h0_2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.max
import kotlin.math.min
import kotlinx.collections.immutable.persistentListOf
import app.persistent.toPersistentList
import vq.d2_2
import vq.f2_2

/**
 * A single object implements z1_2, d2_2<Any> and Glide's ResourceEncoder<GifDrawable>, so this one
 * instance is what gets registered wherever any of those types is expected.
 */
object MiscUtils : z1_2, d2_2<Any>, ResourceEncoder<GifDrawable> {
    /**
     * Shared zero-length arrays; having no slots, one instance can be handed to every caller
     * without any of them seeing another's writes.
     */
    @JvmField
    val EMPTY_ENTRIES = arrayOfNulls<KSerializer<*>>(0)

    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)

    @JvmField
    val EMPTY_LONG_ARRAY = LongArray(0)

    @JvmField
    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

    /**
     * Throws NullPointerException carrying the given message instead of the fixed text used by
     * checkNotNull further down.
     */
    @JvmStatic
    fun requireNonNullMessage(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    @JvmStatic
    @Composable
    fun currentResources(): Resources {
        // Reading the configuration makes callers recompose when it changes.
        LocalConfiguration.current
        val localContext = LocalContext.current
        return localContext.resources
    }

    /**
     * Binary search over intervals sorted by field a, where a negative a is read as a +
     * windowCount before comparing. Returns the index of a match, or -(insertion point + 1) on a
     * miss. With a values [2, 5, 9] and location 6, the search ends with i = 2 and returns -3. An
     * empty list returns -1.
     */
    @JvmStatic
    fun binarySearchIndex(intervals: ArrayList<pd.c_2>, location: Int, windowCount: Int): Int {
        var i = 0
        var size = intervals.lastIndex
        while (i <= size) {
            // An unsigned shift halves the sum without a sign flip if i + size overflows Int.
            val mid = (i + size).ushr(1)
            var value = intervals[mid].a
            // Lets an entry stored with a negative a sort and compare as if it were counted from
            // windowCount, so -1 with windowCount 10 compares as 9.
            if (value < 0) {
                value += windowCount
            }
            val compare = value.compareTo(location)
            when {
                compare < 0 -> {
                    i = mid + 1
                }
                compare > 0 -> {
                    size = mid - 1
                }
                else -> {
                    return mid
                }
            }
        }
        // Encodes the insertion point so a miss can never equal a valid index; findInsertionIndex
        // decodes it.
        return -(i + 1)
    }

    // Builds a field state for [error] and returns its message.
    @JvmStatic
    @Composable
    fun fieldErrorMessage(error: PhoneNumberError): String =
        TextFieldState(invalidMessage = error).validationErrorText()

    // Plain-call form of the extension below, as the form screens call it.
    @JvmStatic
    @JvmName("validationErrorTextOf")
    @Composable
    fun validationErrorText(state: TextFieldState): String = state.validationErrorText()

    /**
     * Maps each PhoneNumberError to display text, reading string resources in composition. Because
     * the when is used as an expression over an enum, adding a new PhoneNumberError entry fails to
     * compile until it gets a branch here. NONE gives an empty string.
     */
    @JvmStatic
    @Composable
    fun TextFieldState.validationErrorText(): String = when (invalidMessage) {
        PhoneNumberError.NONE -> ""
        // Backend errors take their text from the state's exception through l0_2.n, and fall back
        // to an empty string when there is no exception.
        PhoneNumberError.BACKEND -> exception?.let { l0_2.n(it) } ?: ""
        PhoneNumberError.INVALID_EMAIL -> stringResource(R.string.coreui_invalid_email)
        PhoneNumberError.INVALID_DOB -> stringResource(R.string.coreui_invalid_dob)
        PhoneNumberError.INVALID_PASSWORD -> stringResource(R.string.coreui_invalid_password)
        PhoneNumberError.EMPTY_PASSWORD -> stringResource(R.string.coreui_empty_password)
        PhoneNumberError.INVALID_OCCUPATION -> stringResource(R.string.coreui_invalid_occupation)
        PhoneNumberError.INVALID_ADDRESS -> stringResource(R.string.coreui_invalid_address)
        PhoneNumberError.INVALID_ADDRESS_TYPE ->
            stringResource(R.string.coreui_please_enter_valid_address_type)
        PhoneNumberError.INVALID_PHONE_NUMBER -> stringResource(R.string.coreui_invalid_phone_number)
        PhoneNumberError.INVALID_FIRST_NAME -> stringResource(R.string.coreui_invalid_first_name)
        PhoneNumberError.INVALID_NICK_NAME -> stringResource(R.string.coreui_invalid_nick_name)
        PhoneNumberError.INVALID_LAST_NAME -> stringResource(R.string.coreui_invalid_last_name)
        PhoneNumberError.INVALID_FULL_NAME -> stringResource(R.string.coreui_invalid_full_name)
        PhoneNumberError.INVALID_EMIRATES_ID -> stringResource(R.string.coreui_invalid_emirates_id)
        PhoneNumberError.INVALID_COUNTRY -> stringResource(R.string.coreui_invalid_country)
        PhoneNumberError.INVALID_NATIONALITY -> stringResource(R.string.coreui_invalid_nationality)
        PhoneNumberError.PASSWORD_NOT_MATCHED ->
            stringResource(R.string.coreui_invalid_confirm_password)
        PhoneNumberError.INVALID_GROUP_CODE -> stringResource(R.string.coreui_invalid_group_code)
        PhoneNumberError.INVALID_GROUP_EMAIL ->
            stringResource(R.string.coreui_invalid_join_group_email)
        PhoneNumberError.INVALID_CITY -> stringResource(R.string.coreui_invalid_city)
        PhoneNumberError.INVALID_PASSPORT ->
            stringResource(R.string.coreui_please_enter_valid_passport)
        PhoneNumberError.INVALID_STREET_1 ->
            stringResource(R.string.coreui_please_enter_valid_street_1)
        PhoneNumberError.INVALID_STREET_2 ->
            stringResource(R.string.coreui_please_enter_valid_street_2)
        PhoneNumberError.INVALID_AREA -> stringResource(R.string.coreui_please_enter_valid_area)
        PhoneNumberError.INVALID_MARITAL_STATUS ->
            stringResource(R.string.coreui_please_select_your_marital_status)
        PhoneNumberError.INVALID_INSURANCE_COMPANY ->
            stringResource(R.string.coreui_please_select_insurance_company_name)
    }

    /**
     * Converts a nullable network address into the app model by replacing each missing field with
     * an empty string, 0, 0.0, 0.0f or false. addressIdEntity is passed through without a default.
     */
    @JvmStatic
    fun AddressNetworkResponse.toUserModel(): Address = Address(
        addressLineOne = this.addressLineOne ?: "",
        addressIdEntity = this.addressIdEntity,
        addressLineTwo = this.addressLineTwo ?: "",
        cityName = this.cityName ?: "",
        longitude = this.longitude?.toDoubleOrNull() ?: 0.0,
        latitude = this.latitude?.toDoubleOrNull() ?: 0.0,
        googleAddress = this.googleAddress ?: "",
        zipCode = this.zipCode ?: "",
        isPrimary = this.isPrimary ?: false,
        addressType = this.addressType ?: "",
        addressTypeAr = this.addressTypeAr ?: "",
        deliveryFee = this.deliveryFee ?: 0.0f,
        cityId = this.cityId ?: "",
        addressTypeId = this.addressTypeId ?: "",
        addressId = this.addressId ?: "",
        id = this.id ?: 0,
        text = this.text ?: "",
        type = this.type ?: "",
    )

    /**
     * Missing custom or default address-type lists become empty lists, so callers never see null
     * here.
     */
    @JvmStatic
    fun AddressTypeMainResponse.toCategoryModel(): AddressTypeMain = AddressTypeMain(
        customAddressData = this.customAddressDataRespons?.toItemModels() ?: emptyList(),
        defaultAddressData = this.defaultAddressDataRespons?.toItemModels() ?: emptyList(),
    )

    /**
     * Copies a city response, replacing a null id with 0 and null text fields with empty strings.
     */
    @JvmStatic
    fun CityNetworkResponse.toAddressModel(): CityListItem = CityListItem(
        id = this.id ?: 0,
        name = this.name ?: "",
        createdBy = this.createdBy ?: "",
        updatedBy = this.updatedBy ?: "",
        createdAt = this.createdAt ?: "",
        updatedAt = this.updatedAt ?: "",
    )

    /**
     * Pre-sizes the output to the input size and keeps input order, defaulting null ids and
     * createdBy to 0L and null flags to false.
     */
    @JvmStatic
    fun List<AddressTypeItemResponse>.toItemModels(): ArrayList<AddressTypeItem> = ArrayList<AddressTypeItem>(size).also { out ->
        for (response in this) {
            out.add(
                AddressTypeItem(
                    id = response.id ?: 0L,
                    type = response.type ?: "",
                    iconUrl = response.iconUrl ?: "",
                    createdBy = response.createdBy ?: 0L,
                    updatedBy = response.updatedBy ?: "",
                    createdAt = response.createdAt ?: "",
                    updatedAt = response.updatedAt ?: "",
                    isCustomType = response.isCustomType ?: false,
                )
            )
        }
    }

    /**
     * Copies a domain address field by field into the request model without applying any defaults.
     */
    @JvmStatic
    fun CreateAddress.toRequestModel(): CreateAddressNetworkRequest = CreateAddressNetworkRequest(
        addressLineOne = this.addressLineOne,
        addressLineTwo = this.addressLineTwo,
        addressType = this.addressType,
        city = this.city,
        googleLocation = this.googleLocation,
        isPrimary = this.isPrimary,
        latitude = this.latitude,
        longitude = this.longitude,
        zipCode = this.zipCode,
        addressId = this.addressId,
        isCustomType = this.isCustomType,
    )

    /**
     * Fails through require with IllegalArgumentException; checkPositive(0, "count") reports
     * "count > 0 required but it was 0".
     */
    @JvmStatic
    fun checkPositive(i: Int, name: String) {
        require(i > 0) { "$name > 0 required but it was $i" }
    }

    /**
     * Evaluates a named array method against jsArgs, evaluating each raw argument from arrayList
     * through jsInterpreter.zza before use. Mutating names (pop, push, reverse, shift, sort,
     * splice, unshift) change jsArgs in place. The others build and return a new value. Callback
     * names check that the evaluated first argument is callable and delegate the iteration to
     * filterArray or reduceArray. An unknown name throws IllegalArgumentException.
     */
    @JvmStatic
    fun invokeArrayMethod(str: String, jsArgs: f_2, jsInterpreter: w3_2, arrayList: ArrayList<p_2>): p_2 {
        var valueString = ","
        var start = 0.0
        when (str) {
            "concat" -> {
                // concat works on a zzc() copy of jsArgs, so jsArgs itself is not changed. Each
                // f_2 argument is written at its own keys plus the copy's current zzb() offset,
                // which keeps any gaps between its keys. Any other argument is written as a single
                // element at that offset.
                val copy: p_2 = jsArgs.zzc()
                if (!arrayList.isEmpty()) {
                    for (arg in arrayList) {
                        val argument: p_2 = jsInterpreter.zza(arg)
                        if (argument is h_2) {
                            throw IllegalStateException("Failed evaluation of arguments")
                        }
                        val jsArray2 = copy as f_2
                        val offset = jsArray2.zzb()
                        if (argument is f_2) {
                            val keys = argument.zzg()
                            while (keys.hasNext()) {
                                val nextInt = keys.next() as Int
                                jsArray2.zzb(nextInt + offset, argument.zza(nextInt))
                            }
                        } else {
                            jsArray2.zzb(offset, argument)
                        }
                    }
                }
                return copy
            }

            "every" -> {
                // filterArray is asked to stop at the first callback result whose zzd() is false
                // and to keep only results whose zzd() is true. Fewer kept results than
                // jsArgs.zzb() therefore means some element failed the test.
                u4_2.h(1, "every", arrayList)
                val callback = jsInterpreter.zza(arrayList[0])
                if (callback !is o_2) {
                    throw IllegalArgumentException("Callback should be a method")
                }
                // An empty jsArgs yields p_2.zzh without invoking the callback at all.
                return if (jsArgs.zzb() == 0) p_2.zzh
                else if (filterArray(jsArgs, jsInterpreter, callback, false, true).zzb() != jsArgs.zzb()) p_2.zzi
                else p_2.zzh
            }

            "filter" -> {
                u4_2.h(1, "filter", arrayList)
                val callback = jsInterpreter.zza(arrayList[0])
                if (callback !is o_2) {
                    throw IllegalArgumentException("Callback should be a method")
                }
                val rv: f_2
                // The emptiness test reads the backing map u directly; when it is empty, a fresh
                // f_2 is returned.
                if (jsArgs.u.size == 0) {
                    rv = f_2()
                } else {
                    val copy: p_2 = jsArgs.zzc()
                    // filterArray keeps the indices whose callback result has a true zzd(). The
                    // loop below copies the original elements at those indices from the copy and
                    // packs them at consecutive positions starting at rv.zzb().
                    val filtered = filterArray(jsArgs, jsInterpreter, callback, null, true)
                    rv = f_2()
                    val keys = filtered.zzg()
                    while (keys.hasNext()) {
                        val nextInt = keys.next() as Int
                        val element = (copy as f_2).zza(nextInt)
                        rv.zzb(rv.zzb(), element)
                    }
                }
                return rv
            }

            "forEach" -> {
                // Runs the callback for its effects only; the results from filterArray are
                // discarded and p_2.zzc is returned in both branches.
                u4_2.h(1, "forEach", arrayList)
                val callback = jsInterpreter.zza(arrayList[0])
                if (callback !is o_2) {
                    throw IllegalArgumentException("Callback should be a method")
                }
                val undefined: u_2
                if (jsArgs.u.size == 0) {
                    undefined = p_2.zzc as u_2
                } else {
                    filterArray(jsArgs, jsInterpreter, callback, null, null)
                    undefined = p_2.zzc as u_2
                }
                return undefined
            }

            "indexOf" -> {
                // The search value defaults to p_2.zzc when no argument is given.
                u4_2.j(2, "indexOf", arrayList)
                var value: p_2 = p_2.zzc
                if (!arrayList.isEmpty()) {
                    value = jsInterpreter.zza(arrayList[0])
                }
                if (arrayList.size > 1) {
                    val fromIndex = u4_2.a(jsInterpreter.zza(arrayList[1]).zze())
                    // A start at or past zzb() cannot match, so -1 is returned before any scan.
                    if (fromIndex >= jsArgs.zzb()) {
                        return i_2(-1.0)
                    }
                    // A negative start counts back from the end: with zzb() of 5 and fromIndex -2,
                    // the scan skips keys below 3.
                    start = if (fromIndex < 0.0) jsArgs.zzb() + fromIndex else fromIndex
                }
                val keys = jsArgs.zzg()
                while (keys.hasNext()) {
                    val nextInt = keys.next() as Int
                    val position = nextInt.toDouble()
                    if (!(position < start) && u4_2.l(jsArgs.zza(nextInt), value)) {
                        return i_2(position)
                    }
                }
                return i_2(-1.0)
            }

            "join" -> {
                // The separator defaults to ","; an evaluated n_2 or u_2 argument selects an empty
                // separator, and any other argument uses its zzf() text.
                u4_2.j(1, "join", arrayList)
                if (jsArgs.zzb() == 0) {
                    return p_2.zzj
                }
                if (!arrayList.isEmpty()) {
                    val evaluateArgument: p_2 = jsInterpreter.zza(arrayList[0])
                    valueString = if (evaluateArgument !is n_2 && evaluateArgument !is u_2) evaluateArgument.zzf() else ""
                }
                return t_2(jsArgs.zzb(valueString))
            }

            "lastIndexOf" -> {
                // Searches backward from a start position, defaulting to zzb() - 1.
                u4_2.j(2, "lastIndexOf", arrayList)
                var value: p_2 = p_2.zzc
                if (!arrayList.isEmpty()) {
                    value = jsInterpreter.zza(arrayList[0])
                }
                val lastIndex = jsArgs.zzb() - 1
                var doubleValue: Double
                if (arrayList.size > 1) {
                    val fromValue = jsInterpreter.zza(arrayList[1])
                    // A NaN start is treated as the last position, and a negative one is counted
                    // back from zzb(); with zzb() of 5, -2 gives 3. A value still below zero
                    // returns -1.
                    doubleValue = if (fromValue.zze().isNaN()) {
                        (jsArgs.zzb() - 1).toDouble()
                    } else {
                        u4_2.a(fromValue.zze())
                    }
                    if (doubleValue < 0.0) {
                        doubleValue += jsArgs.zzb().toDouble()
                    }
                } else {
                    doubleValue = lastIndex.toDouble()
                }
                if (doubleValue < 0.0) {
                    return i_2(-1.0)
                }
                // Caps the start at zzb() and then walks down to 0, testing only indices for which
                // zzc(i3) holds.
                var i3 = min(jsArgs.zzb().toDouble(), doubleValue).toInt()
                while (i3 >= 0) {
                    if (jsArgs.zzc(i3) && u4_2.l(jsArgs.zza(i3), value)) {
                        return i_2(i3.toDouble())
                    }
                    i3--
                }
                return i_2(-1.0)
            }

            "map" -> {
                // Stores each callback result at its element's original index, since filterArray
                // is called with both checks disabled. An empty jsArgs gives a new empty f_2.
                u4_2.h(1, "map", arrayList)
                val callback = jsInterpreter.zza(arrayList[0])
                if (callback !is o_2) {
                    throw IllegalArgumentException("Callback should be a method")
                }
                return if (jsArgs.zzb() == 0) f_2() else filterArray(jsArgs, jsInterpreter, callback, null, null)
            }

            "pop" -> {
                u4_2.h(0, "pop", arrayList)
                // Reads the element at zzb() - 1 and then passes the reduced count to the
                // single-Int zzb overload. An empty jsArgs gives p_2.zzc.
                var size = jsArgs.zzb()
                val popped: p_2
                if (size == 0) {
                    popped = p_2.zzc
                } else {
                    size--
                    popped = jsArgs.zza(size)
                    jsArgs.zzb(size)
                }
                return popped
            }

            "push" -> {
                // Appends each evaluated argument at the current zzb() position in order, and
                // returns the resulting zzb() as an i_2.
                if (!arrayList.isEmpty()) {
                    for (arg2 in arrayList) {
                        val evaluateArgument = jsInterpreter.zza(arg2)
                        jsArgs.zzb(jsArgs.zzb(), evaluateArgument)
                    }
                }
                return i_2(jsArgs.zzb().toDouble())
            }

            "reduce" -> return reduceArray(jsArgs, jsInterpreter, arrayList, true)
            "reduceRight" -> return reduceArray(jsArgs, jsInterpreter, arrayList, false)
            "reverse" -> {
                // Swaps positions i6 and size - 1 - i6 for the first half only, so a middle
                // element of an odd size stays put: for size 5, pairs (0,4) and (1,3).
                u4_2.h(0, "reverse", arrayList)
                val size = jsArgs.zzb()
                if (size != 0) {
                    for (i6 in 0 until size / 2) {
                        if (jsArgs.zzc(i6)) {
                            val evaluateArgument = jsArgs.zza(i6)
                            // Position i6 is cleared first, so when its mirror holds nothing, i6
                            // ends empty and the old value moves to the mirror. An empty i6 is
                            // left alone, even when its mirror is filled.
                            jsArgs.zzb(i6, null)
                            val mirror: Int = size - 1 - i6
                            if (jsArgs.zzc(mirror)) {
                                jsArgs.zzb(i6, jsArgs.zza(mirror))
                            }
                            jsArgs.zzb(mirror, evaluateArgument)
                        }
                    }
                }
                return jsArgs
            }

            "shift" -> {
                // Reads element 0 and then calls zzb(0); an empty jsArgs gives p_2.zzc.
                u4_2.h(0, "shift", arrayList)
                return if (jsArgs.zzb() == 0) p_2.zzc else {
                    val first = jsArgs.zza(0)
                    jsArgs.zzb(0)
                    first
                }
            }

            "slice" -> {
                // With no arguments the result is a zzc() copy. Otherwise start and end are
                // clamped into 0..zzb().
                u4_2.j(2, "slice", arrayList)
                val rv2: p_2
                if (arrayList.isEmpty()) {
                    rv2 = jsArgs.zzc()
                } else {
                    var doubleValue = jsArgs.zzb().toDouble()
                    val startArgument = u4_2.a(jsInterpreter.zza(arrayList[0]).zze())
                    // A negative start counts from the end and floors at 0; with zzb() of 5, a
                    // start of -2 gives 3, and the default end of 5 copies elements 3 and 4.
                    val doubleValue2 = if (startArgument < 0.0) {
                        max(startArgument + doubleValue, 0.0)
                    } else {
                        min(startArgument, doubleValue)
                    }

                    if (arrayList.size == 2) {
                        val doubleValue3 = u4_2.a(jsInterpreter.zza(arrayList[1]).zze())
                        doubleValue = if (doubleValue3 < 0.0) {
                            max(doubleValue + doubleValue3, 0.0)
                        } else {
                            min(doubleValue, doubleValue3)
                        }
                    }

                    val rv3 = f_2()
                    rv2 = rv3
                    // Every position in [start, end) is read with zza and appended, without a zzc
                    // presence check.
                    var i8 = doubleValue2.toInt()
                    while (i8 < doubleValue) {
                        val element = jsArgs.zza(i8)
                        rv3.zzb(rv3.zzb(), element)
                        i8++
                    }
                }
                return rv2
            }

            "some" -> {
                // Unlike the other callback cases, this one requires a j_2. It returns p_2.zzh at
                // the first present element whose callback result has a true zzd(), and p_2.zzi
                // otherwise, including when jsArgs is empty.
                u4_2.h(1, "some", arrayList)
                val someValue = jsInterpreter.zza(arrayList[0])
                if (someValue !is com.google.android.gms.internal.measurement.j_2) {
                    throw IllegalArgumentException("Callback should be a method")
                }
                if (jsArgs.zzb() != 0) {
                    val iterator = jsArgs.zzg()
                    while (iterator.hasNext()) {
                        val index = iterator.next() as Int
                        if (jsArgs.zzc(index)) {
                            val args = arrayListOf<p_2>(jsArgs.zza(index), i_2(index.toDouble()), jsArgs)
                            if (someValue.zza(jsInterpreter, args).zzd()) {
                                return p_2.zzh
                            }
                        }
                    }
                    return p_2.zzi
                }
                return p_2.zzi
            }

            "sort" -> {
                // Fewer than two elements returns jsArgs unchanged. A given comparator must
                // evaluate to a j_2, and a null jsCallable is passed to b0_2 when none is given.
                u4_2.j(1, "sort", arrayList)
                if (jsArgs.zzb() >= 2) {
                    val arraySort = jsArgs.zzi()
                    val jsCallable: com.google.android.gms.internal.measurement.j_2?
                    if (!arrayList.isEmpty()) {
                        val compValue = jsInterpreter.zza(arrayList[0])
                        if (compValue !is com.google.android.gms.internal.measurement.j_2) {
                            throw IllegalArgumentException("Comparator should be a method")
                        }
                        jsCallable = compValue
                    } else {
                        jsCallable = null
                    }
                    // Sorts the zzi() list and then rewrites jsArgs from index 0. The backing map
                    // is cleared first so that no old keys survive beyond the sorted count.
                    Collections.sort(arraySort, b0_2(jsCallable, jsInterpreter))
                    jsArgs.u.clear()
                    var index2 = 0
                    for (item in arraySort) {
                        jsArgs.zzb(index2, item as p_2)
                        index2++
                    }
                }
                return jsArgs
            }

            "splice" -> {
                val output: f_2
                if (arrayList.isEmpty()) {
                    output = f_2()
                } else {
                    // The start is clamped into 0..zzb(); with zzb() of 5, a start of -2 becomes 3
                    // and a start of 9 becomes 5.
                    var index3 = u4_2.a(jsInterpreter.zza(arrayList[0]).zze()).toInt()
                    if (index3 < 0) {
                        index3 = max(0, jsArgs.zzb() + index3)
                    } else if (index3 > jsArgs.zzb()) {
                        index3 = jsArgs.zzb()
                    }

                    val oldCount = jsArgs.zzb()
                    output = f_2()
                    if (arrayList.size > 1) {
                        // A negative delete count becomes 0. The end is capped at the old count,
                        // so start 3 with a delete count of 5 removes positions 3 and 4 only.
                        val deleteCount = max(
                            0,
                            u4_2.a(jsInterpreter.zza(arrayList[1]).zze().toDouble()).toInt(),
                        )
                        if (deleteCount > 0) {
                            val endIndex = min(oldCount, index3 + deleteCount)
                            // Each pass reads and removes at index3 rather than at i, collecting
                            // the removed items into output in order.
                            for (i in index3 until endIndex) {
                                val removedItem = jsArgs.zza(index3)
                                output.zzb(output.zzb(), removedItem)
                                jsArgs.zzb(index3)
                            }
                        }
                        if (arrayList.size > 2) {
                            for (k in 2 until arrayList.size) {
                                val itemToInsert = jsInterpreter.zza(arrayList[k])
                                if (itemToInsert is h_2) {
                                    throw IllegalArgumentException("Failed to parse elements to add")
                                }
                                // Inserted items go to consecutive positions from index3, one for
                                // each argument after the second.
                                val adjustedIndex = index3 + k - 2
                                if (adjustedIndex < 0) {
                                    throw IllegalArgumentException("Invalid value index: $adjustedIndex")
                                }
                                if (adjustedIndex >= jsArgs.zzb()) {
                                    jsArgs.zzb(adjustedIndex, itemToInsert)
                                } else {
                                    // Shift every stored element at or after the insertion point up by one.
                                    val keys3 = jsArgs.u
                                    // Walks the sorted keys from the highest down to the insertion
                                    // point, moving each stored value up by one before the new
                                    // item takes its slot. Walking downward keeps a move from
                                    // overwriting a value that has not yet been moved.
                                    var j3 = keys3.lastKey() as Int
                                    while (j3 >= adjustedIndex) {
                                        val key = j3
                                        val value3 = keys3[key] as p_2?
                                        if (value3 != null) {
                                            jsArgs.zzb(j3 + 1, value3)
                                            keys3.remove(key)
                                        }
                                        j3--
                                    }
                                    jsArgs.zzb(adjustedIndex, itemToInsert)
                                }
                            }
                        }
                    } else {
                        // With only a start argument, every position from index3 to the old end is
                        // copied into output and then set to null.
                        for (m in index3 until oldCount) {
                            val removedItem = jsArgs.zza(m)
                            output.zzb(output.zzb(), removedItem)
                            jsArgs.zzb(m, null)
                        }
                    }
                }
                return output
            }

            "toString" -> {
                // Joins with a fixed "," separator; toString takes no arguments.
                u4_2.h(0, "toString", arrayList)
                return t_2(jsArgs.zzb(","))
            }

            "unshift" -> {
                if (!arrayList.isEmpty()) {
                    // Builds the merged result in a fresh f_2, with the evaluated arguments first
                    // and the existing keys shifted up by the argument count. It then clears
                    // jsArgs and copies the merged entries back. Existing gaps keep their relative
                    // positions.
                    val jsArray3 = f_2()
                    for (arg3 in arrayList) {
                        val argument: p_2 = jsInterpreter.zza(arg3)
                        if (argument is h_2) {
                            throw IllegalStateException("Argument evaluation failed")
                        }
                        jsArray3.zzb(jsArray3.zzb(), argument)
                    }
                    val offset = jsArray3.zzb()
                    val existingKeys = jsArgs.zzg()
                    while (existingKeys.hasNext()) {
                        val key = existingKeys.next() as Int
                        jsArray3.zzb(key + offset, jsArgs.zza(key))
                    }
                    jsArgs.u.clear()
                    val mergedKeys = jsArray3.zzg()
                    while (mergedKeys.hasNext()) {
                        val key = mergedKeys.next() as Int
                        jsArgs.zzb(key, jsArray3.zza(key))
                    }
                }
                return i_2(jsArgs.zzb().toDouble())
            }

            else -> throw IllegalArgumentException("Command not supported")
        }
    }

    /**
     * Calls jsFunction with (element, index, jsArgs) for each index the iterator yields and for
     * which zzc(index) holds. It returns early when a result's zzd() equals shouldBreak. Otherwise
     * it keeps the result at the same index when expectedResult is null or equal to zzd(). Because
     * zzd() is used as a plain Boolean condition elsewhere, a null shouldBreak never matches, so
     * the loop runs to the end.
     */
    @JvmStatic
    fun filterArray(
        jsArgs: f_2,
        jsInterpreter: w3_2,
        jsFunction: o_2,
        shouldBreak: Boolean?,
        expectedResult: Boolean?,
    ): f_2 {
        val filteredArray = f_2()
        val iterator = jsArgs.zzg()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            if (jsArgs.zzc(index)) {
                val currentElement = jsArgs.zza(index)
                val callbackArgs = arrayListOf<p_2>(
                    currentElement,
                    i_2(index.toDouble()),
                    jsArgs
                )
                val callbackResult = jsFunction.zza(jsInterpreter, callbackArgs)
                if (callbackResult.zzd() == shouldBreak) {
                    return filteredArray
                }
                if (expectedResult == null ||
                    callbackResult.zzd() == expectedResult
                ) {
                    // Callback results, not the source elements, are stored, and at their original
                    // indices, so the output can have gaps.
                    filteredArray.zzb(index, callbackResult)
                }
            }
        }
        return filteredArray
    }

    @JvmStatic
    fun reduceArray(
        jsArgs: f_2,
        jsInterpreter: w3_2,
        arrayList: ArrayList<p_2>,
        isLeftToRight: Boolean,
    ): p_2 {
        // The bounds 1 and 2 apply to the argument count of both reduce and reduceRight.
        u4_2.i(1, "reduce", arrayList)
        u4_2.j(2, "reduce", arrayList)
        val evaluateArgument: p_2 = jsInterpreter.zza(arrayList[0])
        if (evaluateArgument !is com.google.android.gms.internal.measurement.j_2) {
            throw IllegalArgumentException("Callback should be a method")
        }
        val initialValue: p_2?
        if (arrayList.size == 2) {
            initialValue = jsInterpreter.zza(arrayList[1])
            if (initialValue is h_2) {
                throw IllegalArgumentException("Failed to parse initial value")
            }
        } else {
            // Without an initial value, the first element in walk order seeds the accumulator, so
            // an empty jsArgs has nothing to start from and is rejected.
            if (jsArgs.zzb() == 0) {
                throw IllegalStateException("Empty array with no initial value error")
            }
            initialValue = null
        }
        val size = jsArgs.zzb()
        // Walk direction is set by index, end v and step iter. Left-to-right over size 3 without
        // an initial value seeds from element 0 and then visits 1 and 2. Right-to-left seeds from
        // element 2 and then visits 1 and 0.
        var index = if (isLeftToRight) 0 else size - 1
        val v = if (isLeftToRight) size - 1 else 0
        val iter = if (isLeftToRight) 1 else -1
        var callback: p_2
        if (initialValue == null) {
            callback = jsArgs.zza(index)
            index += iter
        } else {
            callback = initialValue
        }
        // Multiplying by iter makes one condition serve both directions: it holds while index has
        // not passed v.
        while ((v - index) * iter >= 0) {
            if (jsArgs.zzc(index)) {
                val paramValues = arrayListOf<p_2>(
                    callback,
                    jsArgs.zza(index),
                    i_2(index.toDouble()),
                    jsArgs
                )
                // The callback gets (accumulator, element, index, jsArgs), and its result becomes
                // the next accumulator; positions without zzc are skipped.
                callback = evaluateArgument.zza(jsInterpreter, paramValues)
                if (callback is h_2) {
                    throw IllegalStateException("Reduce operation failed")
                }
            }
            index += iter
        }
        return callback
    }

    /**
     * Reads fontScale from the context configuration. The converter is chosen by the boolean in
     * rf.j_2.a: rf.o_2 is used directly when it is true, and otherwise sf.b_2.a is tried first,
     * with rf.o_2 as the fallback when that returns null. Density, scale and converter are then
     * bundled into rf.e_2.
     */
    @JvmStatic
    fun createDisplayScale(context: Context): rf.e_2 {
        val resources = context.resources
        val fontScale = resources.configuration.fontScale
        val resolvedFontScale: FontScaleConverter = if (rf.j_2.a.value as Boolean) {
            rf.o_2(fontScale)
        } else {
            sf.b_2.a(fontScale) ?: rf.o_2(fontScale)
        }

        return rf.e_2(
            context.resources.displayMetrics.density,
            fontScale,
            resolvedFontScale
        )
    }

    @JvmStatic
    fun createDefaultHolder(
        style: Int,
        fontWeight: FontWeight = FontWeight.Normal,
    ): h0_2 {
        // Fills the three remaining h0_2 arguments with 0, a fresh if_.y_2() and 0.
        return h0_2(style, fontWeight, 0, if_.y_2(), 0)
    }

    /**
     * Builds a Rect from a packed receiver and a packed size. Left and top come from ge.c_2.c and
     * ge.c_2.d, and right and bottom add ge.f_2.d and ge.f_2.b of size to them.
     */
    @JvmStatic
    fun Long.toRect(size: Long): Rect = Rect(
        ge.c_2.c(this),
        ge.c_2.d(this),
        ge.c_2.c(this) + ge.f_2.d(size),
        ge.c_2.d(this) + ge.f_2.b(size),
    )

    /**
     * Each group occupies five consecutive ints starting at index * 5. The int at offset 1 holds
     * flag bits above a 26-bit count, offset 3 holds the value read by groupSize, and offset 4
     * holds the value read as data start. This and hasNodeBit test single flag bits in offset 1.
     */
    @JvmStatic
    fun hasMarkBit(index: Int, groups: IntArray): Boolean = (groups[index * 5 + 1] and 0x4000000) != 0

    @JvmStatic
    fun groupSize(index: Int, groups: IntArray): Int = groups[index * 5 + 3]

    @JvmStatic
    fun hasNodeBit(index: Int, groups: IntArray): Boolean = (groups[index * 5 + 1] and 0x40000000) != 0

    /**
     * Converts a binarySearchIndex miss back to its insertion point; -3 becomes 2, and a match is
     * returned as it is.
     */
    @JvmStatic
    fun findInsertionIndex(list: ArrayList<pd.c_2>, i: Int, i2: Int): Int {
        val binarySearchIndex = binarySearchIndex(list, i, i2)
        return if (binarySearchIndex < 0) -(binarySearchIndex + 1) else binarySearchIndex
    }

    /**
     * The 0x3ffffff mask keeps the low 26 bits of offset 1 and drops the flags.
     */
    @JvmStatic
    fun nodeCount(index: Int, groups: IntArray): Int = groups[index * 5 + 1] and 0x3ffffff

    // Data start plus the number of flag bits set in the top nibble of the group info.
    @JvmStatic
    fun slotIndex(index: Int, groups: IntArray): Int {
        val address = index * 5
        val dataStart = groups[address + 4]
        return countOneBits(groups[address + 1] shr 28) + dataStart
    }

    @JvmStatic
    fun updateGroupSize(index: Int, value: Int, groups: IntArray) {
        // pd.o_2.g receives whether the new value is non-negative before offset 3 is overwritten.
        pd.o_2.g(value >= 0)
        groups[index * 5 + 3] = value
    }

    @JvmStatic
    fun updateNodeCount(index: Int, value: Int, groups: IntArray) {
        pd.o_2.g(value >= 0 && value < 67108863)
        val i3 = index * 5 + 1
        // Keeps the top six flag bits through the 0xfc000000 mask and replaces only the low 26-bit
        // count. The guard above passes pd.o_2.g whether value is below 67108863.
        groups[i3] = value or (groups[i3] and 0xfc000000.toInt())
    }

    /**
     * Searches only the first size entries, which must be ascending; with [1, 4, 7] and value 5,
     * lo ends at 2 and the result is -3.
     */
    @JvmStatic
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val v = array[mid]
            when {
                v < value -> lo = mid + 1
                v > value -> hi = mid - 1
                else      -> return mid            // found

            }
        }
        return lo.inv() // return -(lo+1), not found;
    }

    /**
     * Same contract as binarySearchInts, over the first size entries of a LongArray.
     */
    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, key: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val v = array[mid]
            when {
                v < key -> lo = mid + 1
                v >  key -> hi = mid - 1
                else     -> return mid
            }
        }
        return lo.inv()
    }

    /**
     * Takes the message first; a false expression throws IllegalArgumentException carrying it,
     * which may be null.
     */
    @JvmStatic
    fun checkArgument(errorMessage: String?, expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    @JvmStatic
    fun checkNotNull(reference: Any?) {
        if (reference == null) {
            throw NullPointerException("Argument must not be null")
        }
    }

    /**
     * Counts set bits for inputs 0 to 6; 7 and any other value, including negatives, give 3.
     */
    @JvmStatic
    fun countOneBits(value: Int): Int = when (value) {
        0 -> 0
        1, 2, 4 -> 1
        3, 5, 6 -> 2
        else -> 3
    }

    /**
     * The returned continuation does not run the block until it is resumed, and it is not wrapped
     * by the context's interceptor. Its result or failure is passed to completion.
     */
    @JvmStatic
    fun <R, T> createCoroutine(
        receiver: R,
        completion: Continuation<T>,
        block: suspend R.() -> T,
    ): Continuation<Unit> = block.createCoroutineUnintercepted(receiver, completion)

    /**
     * Each call builds a new report populated with fixed literal values and empty lists.
     */
    @JvmStatic
    fun createSampleBooking(): MedicalReportDetail = MedicalReportDetail(
        null,
        null,
        MedicalReportDetailResult(
            epiNumber = "112233",
            orderActivityType = "ABC",
            resultDate = "01/06/2023",
            reportName = "Jordan",
            orderStatus = ReportStatus.COMPLETED,
            result = "ABC",
            reportDocumentedDate = "01/06/2023",
            examDate = "01/06/2023",
            reportSignedBy = "ABC",
            resultData = emptyList()
        ),
        emptyList(),
        false,
    )

    /**
     * Each call builds a new physician populated with fixed literal values.
     */
    @JvmStatic
    fun createSampleDoctor(): Physician = Physician(
        physicianId = 1L,
        physicianName = "Dr Jordan",
        physicianDisplayName = "Dr Jordan",
        physicianInternalId = "",
        locationId = 1L,
        hospitalName = "SampleCare",
        hospitalAddress = "SampleCare Hospital, Dubai",
        department = "",
        rating = "4.7",
        profileImage = "",
        isLiked = true,
        reviewsCount = 0,
        experience = 5,
        languages = persistentListOf("English", "Arabic").toPersistentList(),
        about = "",
        specialityId = 0L,
        specialityName = "General.Practitioner",
        specialityNameDisplay = "General Practitioner",
        facilityId = 1L,
        facilityName = "",
    )

    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
        // Wraps the continuation with the ContinuationInterceptor of its context, such as a
        // dispatcher; when there is none, the continuation itself is returned.
        val intercepted = continuation.intercepted()
        return intercepted
    }

    @JvmStatic
    fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /**
     * Uses the default SYNCHRONIZED mode, so the initializer runs at most once even when several
     * threads read the value.
     */
    @JvmStatic
    fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    /**
     * Each of the four log helpers forwards msg to m3_2.b with its own fixed level number and a
     * null third argument.
     */
    fun logInfo(msg: String) {
        m3_2.b(7, msg, null)
    }

    fun logAssert(msg: String) {
        m3_2.b(4, msg, null)
    }

    /**
     * SOURCE tells Glide to cache the original GIF bytes, which encode writes out as they are.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.SOURCE

    override fun encode(resource: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = resource.get()
        var result: Boolean
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing it out leaves the
            // drawable's buffer position unchanged.
            ByteBufferUtil.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            result = true
        } catch (e: IOException) {
            // An IOException is logged only when the GifEncoder tag is loggable at WARN, and is
            // reported to Glide as a false result.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            result = false
        }

        return result
    }

    fun logDebug(msg: String) {
        m3_2.b(6, msg, null)
    }

    fun logError(msg: String) {
        m3_2.b(3, msg, null)
    }

    override fun zza(): Any {
        // Touches f2_2 so its static state is initialized first.
        val flags = f2_2.a_5
        // Returns the d0() result of na_2.v.zza() as this object's d2_2 value.
        return na_2.v.zza().d0()
    }
}
