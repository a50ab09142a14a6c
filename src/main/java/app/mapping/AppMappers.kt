/*
 * Gathers unrelated helpers in one class and its companion: Compose font resolution by weight
 * suffix, conversion of medical report network responses into model objects with string and enum
 * conversions both ways, and challenge type titles, icons and colours chosen by ordinal. The
 * companion also holds small open-hashing routines: tableSize picks a bucket count, createTable
 * allocates the narrowest array that holds it, tableGet and tableSet read and write it, and remove
 * unlinks an entry through a packed entries array. The caller owns that table and those arrays,
 * and the routines keep no state of their own. Other members decode polymorphic JSON, build
 * missing-field errors for kotlinx.serialization, and copy collections into arrays. The mapping
 * and conversion functions read only their inputs and return new objects.
 */
package app.mapping

import ae.torvevik.pura.R
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Density
import challenge.ChallengeType
import com.google.android.gms.internal.measurement.na_2
import com.google.android.gms.maps.MapView
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import mapscompose.ComposeViewRenderHandle
import mapscompose.NoDrawContainerView
import app.model5.MedicalReport
import app.model5.MedicalReportDetail
import app.model5.MedicalReportDetailRequest
import app.model5.MedicalReportDetailResult
import app.model5.MedicalReportResult
import app.model5.Order
import app.model5.PatientMedical
import app.model5.PhysicianMedical
import app.model5.ReportStatus
import app.model5.ReportType
import app.mapping.toPersistentList as toListPersistentList
import app.network.report.MedicalReportDetailResponse
import app.network.report.MedicalReportResponse
import app.vcp.request.MedicalReportDetailNetworkRequest
import theme.LocalExtendedColors
import java.io.Serializable
import java.util.Arrays
import kotlin.NoWhenBranchMatchedException

/**
 * Implements the platform typeface hooks and the single vq.d2_2 member; the companion exposes
 * three separate instances (INSTANCE, SHARED, DEFAULT), and nothing in this class compares them by
 * identity.
 */
class AppMappers : PlatformTypefaces, vq.d2_2<Any> {

    /**
     * Tries a weight-suffixed system family first, then falls back to the plain family name with
     * the requested weight and style.
     */
    override fun createNamed(name: GenericFontFamily, fontWeight: FontWeight, fontStyle: FontStyle): Typeface {
        var familyName = name.name
        // Integer division buckets the weight: 100 gives 1 ("-thin"), 300 gives 3 ("-light"), 400
        // gives 4 (no suffix), 500 gives 5 ("-medium"), 600 and 700 give no suffix, 800 and 900
        // give "-black", and anything past 1099 gets no suffix.
        val weight = fontWeight.weight / 100
        if (weight >= 0 && weight < 2) {
            familyName = familyName + "-thin"
        } else if (2 <= weight && weight < 4) {
            familyName = familyName + "-light"
        } else if (weight != 4) {
            if (weight == 5) {
                familyName = familyName + "-medium"
            } else if (!(6 <= weight && weight < 8) && (8 <= weight && weight < 11)) {
                familyName = familyName + "-black"
            }
        }
        var typeface: Typeface? = null
        // The name is empty only if the generic family's name was empty; a suffix alone such as
        // "-thin" still counts as non-empty.
        if (familyName.isNotEmpty()) {
            val candidate = createTypeface(familyName, fontWeight, fontStyle)
            // Only keep the weighted family if the platform did not fall back to a default typeface
            if (candidate != Typeface.create(Typeface.DEFAULT, getAndroidTypefaceStyle(fontWeight, fontStyle)) &&
                candidate != createTypeface(null, fontWeight, fontStyle)
            ) {
                typeface = candidate
            }
        }
        // A null typeface here means the suffixed family was missing or empty, so for example
        // "sans-serif" with weight 500 ends as "sans-serif" bold-or-normal styled through
        // createTypeface.
        return typeface ?: createTypeface(name.name, fontWeight, fontStyle)
    }

    override fun createDefault(fontWeight: FontWeight, fontStyle: FontStyle): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    /**
     * Returns the chained na_2 result converted to Int and boxed as Any; the line before only
     * evaluates a_5 and discards it.
     */
    override fun zza(): Any {
        vq.f2_2.a_5
        return na_2.v.zza().W().toInt()
    }

    companion object {

        /**
         * Shared zero-length result returned by toArray for empty collections, so callers must not
         * rely on getting a fresh array.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val INSTANCE = AppMappers()

        @JvmField
        val SHARED = AppMappers()

        @JvmField
        val DEFAULT = AppMappers()

        /** A report's kind as a list row's heading: laboratory, radiology or sick leave; others by name. */
        @Composable
        fun resultTypeLabel(type: ReportType): String = when (type) {
            // Detail variants share the heading of their base kind, so LAB and LAB_DETAIL both
            // show the laboratory string.
            ReportType.LAB, ReportType.LAB_DETAIL -> androidx.compose.ui.res.stringResource(R.string.vcp_laboratory)
            ReportType.RADIOLOGY, ReportType.RADIOLOGY_DETAIL -> androidx.compose.ui.res.stringResource(R.string.vcp_radiology)
            ReportType.SICK_LEAVE -> androidx.compose.ui.res.stringResource(R.string.vcp_sick_leave)
            // These two are not localized: CUSTOM shows "Custom" and NONE shows "None".
            ReportType.CUSTOM, ReportType.NONE -> type.name.lowercase().replaceFirstChar { it.uppercase() }
        }

        /** A metric's colour on its activity card (ActivityInfoItem): one of the theme's chart colours, else the accent. */
        @Composable
        fun metricColor(type: challenge.ChallengeType): Color = with(app.ui.theme.AppTheme.colors) {
            // Types not named here, such as SLEEP, fall to the else branch and get the third chart
            // colour.
            when (type) {
                challenge.ChallengeType.STEPS, challenge.ChallengeType.DISTANCE -> firstChartColor
                challenge.ChallengeType.CALORIES, challenge.ChallengeType.ACTIVE_CALORIES, challenge.ChallengeType.STRAIN -> secondChartColor
                challenge.ChallengeType.RECOVERY, challenge.ChallengeType.HEART_RATE -> fourthChartColor
                challenge.ChallengeType.OTHER -> accent
                else -> thirdChartColor
            }
        }

        /** A metric's title on its activity card (ActivityInfoItem); types without a title show their name. */
        @Composable
        fun metricTitle(type: challenge.ChallengeType): String = when (type) {
            // The else branch shows the type's raw value string, not a localized title.
            challenge.ChallengeType.STEPS -> stringResource(R.string.pura_steps)
            challenge.ChallengeType.CALORIES -> stringResource(R.string.pura_calories)
            challenge.ChallengeType.SLEEP -> stringResource(R.string.pura_sleep)
            challenge.ChallengeType.RECOVERY -> stringResource(R.string.pura_recovery_score)
            challenge.ChallengeType.STRAIN -> stringResource(R.string.pura_strain)
            challenge.ChallengeType.HEART_RATE -> stringResource(R.string.pura_heart_rate)
            challenge.ChallengeType.DISTANCE -> stringResource(R.string.pura_distance)
            else -> type.value
        }

        /**
         * Returns the receiver unchanged when it is already immutable; otherwise the companion's
         * toPersistentList below copies it.
         */
        @JvmStatic
        fun <T> Iterable<T>.toImmutableList(): ImmutableList<T> =
            this as? ImmutableList<T> ?: this.toPersistentList()

        /** The items as the project's own persistent list, the one repositories and view states hold. */
        @JvmStatic
        fun <T> asPersistentList(items: Iterable<T>): app.persistent.PersistentList<T> = items.toListPersistentList()

        /**
         * Flattens a list response into a summary; every missing string becomes "" and unknown or
         * missing type and status become NONE.
         */
        @JvmStatic
        fun MedicalReportResponse.toOrderSummary(): MedicalReport {

            // Status parsing is case-sensitive while type parsing is not: status "in process"
            // gives NONE, but type "RADIOLOGY" gives RADIOLOGY.
            return MedicalReport(

                orderId = orderId ?: "",

                orderDate = orderDate ?: "",

                updatedDate = updatedAt ?: "",

                physicianName = physicianMedicalResponse?.name ?: "",

                displayName = displayName ?: "",

                filePath = filePath ?: "",

                fileName = fileName ?: "",

                iconUrl = iconUrl ?: "",

                reportType = type?.toResultType() ?: ReportType.NONE,

                reportStatus = status?.toOrderEnum() ?: ReportStatus.NONE

            )

        }





        /**
         * Builds the detail view from four optional sections; order, patient and results stay null
         * when absent, while the file list becomes empty.
         */
        @JvmStatic
        fun MedicalReportDetailResponse.toDetailedOrder(): MedicalReportDetail {

            // Inside these lambdas "it" is the nested response section, so the same field names
            // read from that section, not from the outer response.
            val order = orderNetworkResponse?.let {

                Order(

                    orderDate = it.orderDate ?: "",

                    name = it.name ?: "",

                    category = it.category?.toResultType() ?: ReportType.NONE,

                    physicianMedical = it.physicianMedicalResponse?.let { pi ->

                        PhysicianMedical(id = pi.id ?: "", name = pi.name ?: "")

                    }

                )

            }



            // Numeric patient codes default to 0 and every text field to "", so an absent value
            // and a real empty string look the same afterwards.
            val patient = patientMedicalResponse?.let {

                PatientMedical(

                    externalEPI = it.externalEPI ?: "",

                    externalMRN = it.externalMRN ?: "",

                    externalPID = it.externalPID ?: "",

                    externalAssigningAuthorityMORN = it.externalAssigningAuthorityMORN ?: "",

                    emiratesId = it.emiratesId ?: "",

                    patientId = it.patientId ?: 0,

                    nameFamily = it.nameFamily ?: "",

                    nameMiddle = it.nameMiddle ?: "",

                    nameGiven = it.nameGiven ?: "",

                    birthDate = it.birthDate ?: "",

                    gender = it.gender ?: "",

                    languageDisplay = it.languageDisplay ?: "",

                    nationalityText = it.nationalityText ?: "",

                    maritalStatusText = it.maritalStatusText ?: "",

                    phoneMobile = it.phoneMobile ?: "",

                    line = it.line ?: "",

                    district = it.district ?: "",

                    state = it.state ?: "",

                    country = it.country ?: "",

                    languageCode = it.languageCode ?: 0,

                    nationalityCode = it.nationalityCode ?: 0,

                    maritalStatusCode = it.maritalStatusCode ?: 0,

                    insuranceCompanyName = it.insuranceCompanyName ?: "",

                    insurancePlanName = it.insurancePlanName ?: "",

                    insuranceNumber = it.insuranceNumber ?: "",

                    patientEmail = it.patientEmail ?: "",

                    eIdExpirationDate = it.eIdExpirationDate ?: "",

                    deathDate = it.deathDate ?: ""

                )

            }



            // The result's own orderStatus goes through the same exact-text status parsing as the
            // summary list.
            val lab = results?.let {

                val resultStatusEnum = it.orderStatus?.toOrderEnum() ?: ReportStatus.NONE

                MedicalReportDetailResult(

                    epiNumber = it.epiNumber ?: "",

                    orderActivityType = it.orderActivityType ?: "",

                    resultDate = it.resultDate ?: "",

                    reportName = it.reportName ?: "",

                    orderStatus = resultStatusEnum,

                    result = it.result ?: "",

                    reportDocumentedDate = it.reportDocumentedDate ?: "",

                    examDate = it.examDate ?: "",

                    reportSignedBy = it.reportSignedBy ?: "",

                    resultData = (it.resultDatumNetworkResponses ?: emptyList()).map { data ->

                        MedicalReportResult(

                            resultType = data.resultType ?: "",

                            resultValue = data.resultValue ?: "",

                            resultUnit = data.resultUnit ?: "",

                            resultRange = data.resultRange ?: "",

                            resultInterpretation = data.resultInterpretation ?: ""

                        )

                    }

                )

            }



            // Attached files reuse the summary model: their date comes from createdAt, physician
            // name is always "" and status is always NONE, since the file entries carry no such
            // fields here.
            val files = files?.map {

                MedicalReport(

                    orderId = it.orderId ?: "",

                    orderDate = it.createdAt ?: "",

                    updatedDate = it.updatedAt ?: "",

                    physicianName = "",

                    displayName = it.displayName ?: "",

                    filePath = it.filePath ?: "",

                    fileName = it.fileName ?: "",

                    iconUrl = it.iconUrl ?: "",

                    reportType = it.type?.toResultType() ?: ReportType.NONE,

                    reportStatus = ReportStatus.NONE

                )

            } ?: emptyList()



            // A missing email flag reads as not sent.
            return MedicalReportDetail(

                order = order,

                patientMedical = patient,

                results = lab,

                medicalReportList = files,

                isEmailSent = isEmailSent ?: false

            )

        }



        // From UI request model to network request

        @JvmStatic
        fun MedicalReportDetailRequest.toUiModel(): MedicalReportDetailNetworkRequest {

            // Copies the five fields unchanged, with no defaults or conversion.
            return MedicalReportDetailNetworkRequest(

                orderId = orderId,

                fromDate = fromDate,

                patientId = patientId,

                toDate = toDate,

                type = type

            )

        }



        // Helpers

        @JvmStatic
        fun String.toOrderEnum(): ReportStatus = when (this) {

            "Ordered" -> ReportStatus.ORDERED

            "New Order" -> ReportStatus.NEW_ORDER

            "In Process" -> ReportStatus.IN_PROCESS

            "Completed" -> ReportStatus.COMPLETED

            "Requested Order" -> ReportStatus.REQUESTED_ORDER

            else -> ReportStatus.NONE

        }



        /**
         * Inverse of toOrderEnum: each status, NONE included via "" falling to the else branch,
         * parses back to itself.
         */
        @JvmStatic
        fun ReportStatus.toOrderStatusString(): String = when (this) {

            ReportStatus.ORDERED -> "Ordered"

            ReportStatus.NEW_ORDER -> "New Order"

            ReportStatus.IN_PROCESS -> "In Process"

            ReportStatus.COMPLETED -> "Completed"

            ReportStatus.REQUESTED_ORDER -> "Requested Order"

            ReportStatus.NONE -> ""

        }



        /**
         * Comparison ignores case, so "LAB", "lab" and "Laboratory" all give LAB; any other text,
         * including "", gives NONE.
         */
        @JvmStatic
        fun String.toResultType(): ReportType = when {

            lowercase() == "lab".lowercase() -> ReportType.LAB

            lowercase() == "Laboratory".lowercase() -> ReportType.LAB

            lowercase() == "radiology".lowercase() -> ReportType.RADIOLOGY

            lowercase() == "labDetail".lowercase() -> ReportType.LAB_DETAIL

            lowercase() == "radiologyDetail".lowercase() -> ReportType.RADIOLOGY_DETAIL

            lowercase() == "custom".lowercase() -> ReportType.CUSTOM

            lowercase() == "sickLeave".lowercase() -> ReportType.SICK_LEAVE

            else -> ReportType.NONE

        }



        /**
         * Display text, not parse keys: "Laboratory" parses back to LAB, but "Lab Detail"
         * lowercases to "lab detail", which toResultType maps to NONE.
         */
        @JvmStatic
        fun ReportType.toResultTypeString(): String = when (this) {

            ReportType.LAB -> "Laboratory"

            ReportType.RADIOLOGY -> "Radiology"

            ReportType.LAB_DETAIL -> "Lab Detail"

            ReportType.RADIOLOGY_DETAIL -> "Radiology Detail"

            ReportType.CUSTOM -> "Custom"

            ReportType.SICK_LEAVE -> "Sick Leave"

            else -> ""

        }



        /**
         * Unlike the display strings, each key here parses back to its own type through
         * toResultType, and NONE maps to "" which parses back to NONE.
         */
        @JvmStatic
        fun ReportType.toResultTypeKeyString(): String = when (this) {

            ReportType.LAB -> "lab"

            ReportType.RADIOLOGY -> "radiology"

            ReportType.LAB_DETAIL -> "labDetail"

            ReportType.RADIOLOGY_DETAIL -> "radiologyDetail"

            ReportType.CUSTOM -> "custom"

            ReportType.SICK_LEAVE -> "sickLeave"

            else -> ""

        }

        /**
         * Avoids copying when possible: a persistent list is returned as is and a builder is
         * built; otherwise a Collection is added in one addAll, and a plain Iterable goes through
         * a mutable builder so elements are not appended one persistent copy at a time.
         */
        @JvmStatic
        fun <T> Iterable<T>.toPersistentList(): PersistentList<T> =
            this as? PersistentList<T>
                ?: (this as? PersistentList.Builder<T>)?.build()
                ?: kotlinx.collections.immutable.persistentListOf<T>().let { empty ->
                    if (this is Collection<T>) {
                        empty.addAll(this)
                    } else {
                        empty.builder().also { it.addAll(this) }.build()
                    }
                }

        /**
         * Plain wrapper that builds a Size from two floats.
         */
        @JvmStatic
        fun sizeOf(width: Float, height: Float): Size = Size(width, height)

        // Cursor rectangle inside a text field scroller, mirrored horizontally for right-to-left layouts
        @JvmStatic
        fun Density.getCursorRectInScroller(
            cursorOffset: Int,
            transformedText: TransformedText,
            textLayoutResult: TextLayoutResult?,
            rtl: Boolean,
            textFieldWidth: Int
        ): Rect {
            // The caller's offset is in the untransformed text, so it is mapped through the visual
            // transformation before asking the layout; with no layout yet the cursor sits at the
            // origin.
            val cursorRect = if (textLayoutResult != null) {
                textLayoutResult.getCursorRect(transformedText.offsetMapping.originalToTransformed(cursorOffset))
            } else {
                Rect.Zero
            }
            // Thickness is rounded to whole pixels so the mirrored edges land on pixel boundaries.
            val thickness = DefaultCursorThickness.roundToPx()
            val left = cursorRect.left
            // Example with field width 300, left 40 and thickness 2: right-to-left gives 258 to
            // 260, left-to-right gives 40 to 42.
            val cursorLeft = if (rtl) textFieldWidth - left - thickness else left
            val cursorRight = if (rtl) textFieldWidth - left else thickness + left
            return Rect(cursorLeft, cursorRect.top, cursorRight, cursorRect.bottom)
        }

        /**
         * A JsonClassDiscriminator annotation on the class wins over the Json instance's
         * configured discriminator key.
         */
        @JvmStatic
        fun SerialDescriptor.classDiscriminator(json: Json): String {
            // The first matching annotation is used; later ones are never read.
            for (annotation in annotations) {
                if (annotation is JsonClassDiscriminator) {
                    return annotation.discriminator
                }
            }
            return json.configuration.classDiscriminator
        }

        /**
         * Chosen by ordinal, so reordering the enum changes colours; ordinals 2 to 7 share the
         * tertiary accent, and any ordinal above 13 throws.
         */
        @Composable
        @JvmStatic
        fun ChallengeType.color(): Color = when (ordinal) {
            0 -> LocalExtendedColors.current.accentPrimary
            1 -> LocalExtendedColors.current.accentSecondary
            2 -> LocalExtendedColors.current.accentTertiary
            3 -> LocalExtendedColors.current.accentTertiary
            4 -> LocalExtendedColors.current.accentTertiary
            5 -> LocalExtendedColors.current.accentTertiary
            6 -> LocalExtendedColors.current.accentTertiary
            7 -> LocalExtendedColors.current.accentTertiary
            8 -> LocalExtendedColors.current.accentPrimary
            9 -> LocalExtendedColors.current.accentSecondary
            10 -> LocalExtendedColors.current.accentHighlight
            11 -> LocalExtendedColors.current.accentSecondary
            // Ordinals 12 and 13 use a fixed colour from he.v_2.e instead of the theme's extended
            // colours.
            12 -> Color(he.v_2.e.toULong())
            13 -> Color(he.v_2.e.toULong())
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * A null or empty family falls back to the platform default typeface in the requested
         * style; only the Normal weight, Normal style, no-family case returns Typeface.DEFAULT
         * directly.
         */
        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: FontWeight, fontStyle: FontStyle): Typeface {
            if (fontStyle == FontStyle.Normal && fontWeight == FontWeight.Normal && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val targetStyle = getAndroidTypefaceStyle(fontWeight, fontStyle)
            return if (familyName.isNullOrEmpty()) {
                Typeface.defaultFromStyle(targetStyle)
            } else {
                Typeface.create(familyName, targetStyle)
            }
        }

        // Hash table storage: byte, short or int array depending on the bucket count
        @JvmStatic
        fun createTable(buckets: Int): Any {
            // Rejects zero, negatives, non-powers of two and anything above 2^30; for example 96
            // fails because its highest one bit is 64.
            if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
            }
            // Narrower arrays save memory for small tables; tableGet reads them back as unsigned,
            // so stored values up to 255 and 65535 survive.
            if (buckets <= 256) {
                return ByteArray(buckets)
            }
            if (buckets <= 65536) {
                return ShortArray(buckets)
            }
            return IntArray(buckets)
        }

        /**
         * Handles polymorphic types by reading the whole JSON object first so the discriminator
         * can be found wherever it appears; with array polymorphism enabled, or a non-polymorphic
         * deserializer, it decodes directly.
         */
        @JvmStatic
        fun <T> JsonDecoder.decodeSerializableValuePolymorphic(deserializer: DeserializationStrategy<T>): T {
            if (deserializer is AbstractPolymorphicSerializer<*> && !json.configuration.useArrayPolymorphism) {
                val discriminator = deserializer.descriptor.classDiscriminator(json)
                // Consumes the entire current element as a tree, so the stream decoder is not read
                // further for this value.
                val jsonTree = decodeJsonElement()
                val descriptor = deserializer.descriptor
                if (jsonTree !is JsonObject) {
                    throw JsonDecodingException(
                        -1,
                        "Expected " + JsonObject::class + " as the serialized body of " + descriptor.serialName +
                            ", but had " + jsonTree::class
                    )
                }
                // The jsonPrimitive accessor throws if the discriminator value is an object or
                // array; a missing key leaves type null.
                val type = jsonTree[discriminator]?.jsonPrimitive?.content
                val actualSerializer = deserializer.findPolymorphicSerializerOrNull(this, type)
                // A null type still reaches the lookup, which may supply a default serializer;
                // only a null result here raises the error.
                if (actualSerializer == null) {
                    val message = "Polymorphic serializer was not found for " +
                        if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'"
                    throw JsonDecodingException(-1, message, jsonTree.toString())
                }
                // Decodes the same object again through a tree decoder told the discriminator key;
                // the recursive call ends in deserialize once the found serializer is concrete.
                @Suppress("UNCHECKED_CAST")
                return JsonTreeDecoder(json, jsonTree, discriminator, actualSerializer.descriptor)
                    .decodeSerializableValuePolymorphic(actualSerializer as DeserializationStrategy<T>)
            }
            return deserializer.deserialize(this)
        }

        /**
         * Example: a 100 by 40 size gives the offset (50, 20).
         */
        @JvmStatic
        fun Size.center(): Offset = Offset(width / 2.0f, height / 2.0f)

        /**
         * Only ordinals 0, 1 and 2 have their own drawer icon; every other ordinal, even one
         * beyond the enum, gets the generic item icon and never throws.
         */
        @JvmStatic
        fun ChallengeType.drawerIcon(): Int = when (ordinal) {
            0 -> R.drawable.ic_challenge_drawer_steps
            1 -> R.drawable.ic_challenge_drawer_calories
            2 -> R.drawable.ic_challenge_drawer_sleep
            else -> R.drawable.pura_ic_challenge_item
        }

        /**
         * Unlike drawerIcon, this throws for any ordinal above 13, and ordinals 2 to 7 all share
         * the sleep icon.
         */
        @JvmStatic
        fun ChallengeType.icon(): Int = when (ordinal) {
            0, 8, 9, 12, 13 -> R.drawable.pura_ic_challenge_item
            1, 11 -> R.drawable.pura_ic_calories
            2, 3, 4, 5, 6, 7 -> R.drawable.pura_ic_sleep
            10 -> R.drawable.pura_ic_heart_rate
            else -> throw NoWhenBranchMatchedException()
        }

        /** The achieved amount as [goalText] words it, as the leaderboard rows call it. */
        @Composable
        @JvmStatic
        fun formatAchievedLabel(type: ChallengeType, count: Int, achievedFormatted: String): String = type.goalText(count, achievedFormatted)

        /**
         * The count picks the plural form and achievedFormatted is inserted as its format
         * argument, so count 1 and count 5 can give different wording for the same text.
         */
        @Composable
        @JvmStatic
        fun ChallengeType.goalText(count: Int, achievedFormatted: String): String = when (ordinal) {
            0 -> pluralStringResource(R.plurals.steps, count, achievedFormatted)
            1 -> pluralStringResource(R.plurals.calories, count, achievedFormatted)
            2 -> pluralStringResource(R.plurals.hours, count, achievedFormatted)
            // Types that return "" show no goal text at all; ordinals 10 and 2 both use the hours
            // plural.
            3 -> ""
            4 -> ""
            5 -> ""
            6 -> ""
            7 -> ""
            8 -> ""
            9 -> ""
            10 -> pluralStringResource(R.plurals.hours, count, achievedFormatted)
            11 -> ""
            12 -> pluralStringResource(R.plurals.km, count, achievedFormatted)
            13 -> ""
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Calling it with no elements gives an empty persistent list.
         */
        @JvmStatic
        fun <T> persistentListOf(vararg elements: T): PersistentList<T> =
            kotlinx.collections.immutable.persistentListOf<T>().addAll(elements.asList())

        /**
         * Reports progress to accessibility on a fixed 0 to 1 scale with 0 steps, meaning
         * continuous; the value is not clamped, and merging descendants folds child semantics into
         * this node.
         */
        @JvmStatic
        fun Modifier.progressSemantics(value: Float): Modifier {
            val valueRange = 0.0f..1.0f
            return semantics(mergeDescendants = true) {
                progressBarRangeInfo = ProgressBarRangeInfo(value, valueRange, 0)
            }
        }

        // Unlinks the matching entry from its bucket chain and returns its index, or -1 when absent
        @JvmStatic
        fun remove(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // The result of y0_2.k is split into two parts: the low bits under mask choose the
            // bucket, and the high bits are kept as a prefix stored in each entry.
            val hash = androidx.fragment.app.y0_2.k(key)
            // Example with mask 7 and a hash of 0x2B: bucket 3 and prefix 0x28.
            val tableIndex = hash and mask
            var next = tableGet(tableIndex, table)
            // Table slots and next links store index plus one, so 0 means an empty bucket or the
            // end of a chain.
            if (next == 0) {
                return -1
            }
            val hashPrefixMask = mask.inv()
            val hashPrefix = hash and hashPrefixMask
            var lastEntryIndex = -1
            while (true) {
                val entryIndex = next - 1
                val entry = entries[entryIndex]
                // The stored prefix is compared first as a cheap filter before key equality; a
                // null values array means only keys are compared.
                if ((entry and hashPrefixMask) == hashPrefix && key == keys[entryIndex] &&
                    (values == null || value == values[entryIndex])
                ) {
                    // The matched entry's low bits hold its successor's link, which replaces the
                    // link pointing at it.
                    val newNext = entry and mask
                    if (lastEntryIndex == -1) {
                        tableSet(tableIndex, newNext, table)
                    } else {
                        // Rewrites only the predecessor's link bits, keeping its own hash prefix
                        // intact.
                        entries[lastEntryIndex] = (newNext and mask) or (entries[lastEntryIndex] and hashPrefixMask)
                    }
                    // The removed slot's index is returned; its entry, key and value are left in
                    // place in the arrays.
                    return entryIndex
                }
                next = entry and mask
                if (next == 0) {
                    return -1
                }
                lastEntryIndex = entryIndex
            }
        }

        /**
         * Reuses one hidden container per map view, found by its fixed id, and creates and
         * attaches it on first use.
         */
        @JvmStatic
        fun MapView.renderComposeViewOnce(view: ComposeView, parentContext: CompositionContext) {
            var container = findViewById<NoDrawContainerView>(R.id.maps_compose_nodraw_container_view)
            if (container == null) {
                container = NoDrawContainerView(context)
                container.id = R.id.maps_compose_nodraw_container_view
                addView(container)
            }
            // The parent composition context is set after the view is attached and before the
            // render handle is created.
            container.addView(view)
            view.setParentCompositionContext(parentContext)
            // The handle is created and closed at once through use, so its whole lifetime falls
            // inside this call; the view itself stays in the container.
            ComposeViewRenderHandle(container, view).use { }
        }

        @Composable
        @JvmStatic
        fun ChallengeType.title(): String = when (ordinal) {
            0 -> stringResource(R.string.pura_steps)
            1 -> stringResource(R.string.pura_calories)
            2 -> stringResource(R.string.pura_sleep)
            3 -> stringResource(R.string.pura_sleep)
            4 -> stringResource(R.string.pura_sleep)
            5 -> stringResource(R.string.pura_sleep)
            6 -> stringResource(R.string.pura_sleep)
            7 -> stringResource(R.string.pura_sleep)
            8 -> stringResource(R.string.pura_recovery_score)
            9 -> stringResource(R.string.pura_strain)
            10 -> stringResource(R.string.pura_heart_rate)
            11 -> stringResource(R.string.pura_calories)
            12 -> stringResource(R.string.pura_distance)
            13 -> ""
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Narrow arrays are masked to read as unsigned, so a byte holding 200 reads as 200, not
         * -56.
         */
        @JvmStatic
        fun tableGet(index: Int, table: Any): Int {
            if (table is ByteArray) {
                return table[index].toInt() and 0xff
            }
            if (table is ShortArray) {
                return table[index].toInt() and 0xffff
            }
            return (table as IntArray)[index]
        }

        /**
         * Narrowing keeps only the low 8 or 16 bits, so callers keep values within the width
         * createTable chose.
         */
        @JvmStatic
        fun tableSet(index: Int, entry: Int, table: Any) {
            if (table is ByteArray) {
                table[index] = entry.toByte()
            } else if (table is ShortArray) {
                table[index] = entry.toShort()
            } else {
                (table as IntArray)[index] = entry
            }
        }

        /**
         * Always leaves at least one spare slot and returns at least 4. Examples: expectedSize 3
         * gives size 4 and 4 buckets, expectedSize 5 gives size 6, rounded up to 8.
         */
        @JvmStatic
        fun tableSize(expectedSize: Int): Int {
            val size = Math.max(expectedSize + 1, 2)
            var tableSize = Integer.highestOneBit(size)
            // With a load factor of 1.0 this rounds any size that is not a power of two up to the
            // next one.
            if (size > (1.0 * tableSize).toInt()) {
                val doubled = tableSize shl 1
                // If doubling overflows to zero or below, the bucket count is held at 2^30, the
                // largest createTable accepts.
                tableSize = if (doubled <= 0) 1073741824 else doubled
            }
            return Math.max(4, tableSize)
        }

        /**
         * Used when an element count exceeds 32: each Int slot covers 32 elements, so bit i of
         * slot s stands for element s times 32 plus i.
         */
        @JvmStatic
        fun throwArrayMissingFieldException(
            seenArray: IntArray,
            goldenMaskArray: IntArray,
            descriptor: SerialDescriptor
        ) {
            val missingFields = ArrayList<String>()
            for (maskSlot in goldenMaskArray.indices) {
                // Missing means required but not seen. Example: golden 0b101 and seen 0b001 in
                // slot 1 leave bit 2, naming element 34.
                var missingFieldsBits = goldenMaskArray[maskSlot] and seenArray[maskSlot].inv()
                if (missingFieldsBits != 0) {
                    for (i in 0 until 32) {
                        if ((missingFieldsBits and 1) != 0) {
                            missingFields.add(descriptor.getElementName(maskSlot * 32 + i))
                        }
                        missingFieldsBits = missingFieldsBits ushr 1
                    }
                }
            }
            // Always throws, even when the list came out empty.
            throw MissingFieldException(missingFields, descriptor.serialName)
        }

        /**
         * Single-word version for up to 32 elements, with bit i standing for element i; it also
         * always throws.
         */
        @JvmStatic
        fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
            val missingFields = ArrayList<String>()
            var missingFieldsBits = seen.inv() and goldenMask
            for (i in 0 until 32) {
                if ((missingFieldsBits and 1) != 0) {
                    missingFields.add(descriptor.getElementName(i))
                }
                missingFieldsBits = missingFieldsBits ushr 1
            }
            throw MissingFieldException(missingFields, descriptor.serialName)
        }

        @JvmStatic
        fun pairOf(first: Any?, second: Serializable?): Pair<Any?, Serializable?> {
            return Pair(first, second)
        }

        /**
         * Trusts size only as a starting capacity: if the iterator yields fewer elements the array
         * is trimmed to the count, and if it yields more the array grows.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            var result = EMPTY_ARRAY
            // An empty collection, or one whose iterator is empty despite a nonzero size, returns
            // the shared EMPTY_ARRAY.
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by roughly half, capped just below the maximum array size
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // The iterator ended early, so the extra unfilled slots are cut off.
                            result = Arrays.copyOf(result, next)
                            return result
                        }
                        index = next
                    }
                }
            }
            return result
        }

        /**
         * Fills the caller's array when it is large enough and marks the end with a null if there
         * is room; otherwise a new array of the same component type is allocated and returned.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            var result = array
            val size = collection.size
            var index = 0
            // For an empty collection the caller's array is returned, with its first slot nulled
            // if it has one.
            if (size == 0) {
                if (result.size > 0) {
                    result[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var buffer: Array<Any?> = if (size <= result.size) {
                        result
                    } else {
                        // Reflection keeps the caller's element type, so a String array input
                        // still yields a String array when a larger one is needed.
                        java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        buffer[index] = iterator.next()
                        if (next >= buffer.size) {
                            if (!iterator.hasNext()) {
                                result = buffer
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            buffer = Arrays.copyOf(buffer, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the caller's own array was used and not filled, the slot after
                            // the last element is set to null instead of copying; a completely
                            // filled caller array gets no marker.
                            if (buffer === result) {
                                result[next] = null
                                return result
                            }
                            // A buffer allocated here is trimmed to the number of elements
                            // actually seen.
                            result = Arrays.copyOf(buffer, next)
                            return result
                        }
                        index = next
                    }
                }
                // Reached only when size was nonzero but the iterator yielded nothing; the
                // caller's array is then treated as empty.
                if (result.size > 0) {
                    result[0] = null
                }
            }
            return result
        }

    }

}
