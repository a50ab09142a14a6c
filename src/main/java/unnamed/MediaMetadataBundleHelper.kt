/*
 * Implements four unrelated callbacks in one class. A database function lists the distinct
 * transport contexts that have at least one event, and a creator rebuilds MediaMetadata from a
 * Bundle. An analytics iteration callback has an empty body, and a continuation ignores a config
 * fetch response and yields a completed task. The companion adds static helpers for reading
 * navigation arguments, building strings and driving a Compose composer. Most of the logic is in
 * fromBundle, which reads each field under MediaMetadata.keyForField and copies it into a builder.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import kotlin.jvm.internal.Intrinsics

import app.adapters.s_2

import scope.ComposableScope

class MediaMetadataBundleHelper :
        SQLiteEventStore.Function<SQLiteDatabase, List<*>>,
        Bundleable.Creator<MediaMetadata>,
        ListenerSet.IterationFinishedEvent<AnalyticsListener>,
        SuccessContinuation<ConfigFetchHandler.FetchResponse, Void> {

    /**
     * The join with events keeps only contexts referenced by some event, and DISTINCT makes each
     * context appear once even when many events share it. The cursor is handed to tryWithCursor
     * together with s_2(0), and the result is cast to a list.
     */
    override fun apply(input: SQLiteDatabase): List<*> {
        return SQLiteEventStore.tryWithCursor(
                input.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                ),
                s_2(0)
        ) as List<*>
    }

    override fun invoke(listener: AnalyticsListener, eventFlags: FlagSet) {
    }

    /**
     * Text fields and URIs come straight from the bundle, so a missing key leaves them null.
     * Numeric and boolean fields are read only when their key is present, because getInt and
     * getBoolean would otherwise return 0 or false and overwrite the builder's unset value. For
     * example, a bundle holding only the title key and key 12 yields that title and a track
     * number, with every other field left unset.
     */
    override fun fromBundle(bundle: Bundle): MediaMetadata {
        val builder = MediaMetadata.Builder()
        builder.title = bundle.getCharSequence(MediaMetadata.keyForField(0))
        builder.artist = bundle.getCharSequence(MediaMetadata.keyForField(1))
        builder.albumTitle = bundle.getCharSequence(MediaMetadata.keyForField(2))
        builder.albumArtist = bundle.getCharSequence(MediaMetadata.keyForField(3))
        builder.displayTitle = bundle.getCharSequence(MediaMetadata.keyForField(4))
        builder.subtitle = bundle.getCharSequence(MediaMetadata.keyForField(5))
        builder.description = bundle.getCharSequence(MediaMetadata.keyForField(6))
        builder.mediaUri = bundle.getParcelable<Uri>(MediaMetadata.keyForField(7))
        val artworkData = bundle.getByteArray(MediaMetadata.keyForField(10))
        // Stays null when the key is absent, because getInt would report 0, which could not be
        // told apart from a stored 0.
        val artworkDataType = if (bundle.containsKey(MediaMetadata.keyForField(29))) {
            bundle.getInt(MediaMetadata.keyForField(29))
        } else {
            null
        }
        // The artwork bytes are cloned, so later changes to the bundle's array do not reach the
        // built metadata.
        builder.artworkData = artworkData?.clone()
        builder.artworkDataType = artworkDataType
        builder.artworkUri = bundle.getParcelable<Uri>(MediaMetadata.keyForField(11))
        builder.writer = bundle.getCharSequence(MediaMetadata.keyForField(22))
        builder.composer = bundle.getCharSequence(MediaMetadata.keyForField(23))
        builder.conductor = bundle.getCharSequence(MediaMetadata.keyForField(24))
        builder.genre = bundle.getCharSequence(MediaMetadata.keyForField(27))
        builder.compilation = bundle.getCharSequence(MediaMetadata.keyForField(28))
        builder.station = bundle.getCharSequence(MediaMetadata.keyForField(30))
        builder.extras = bundle.getBundle(MediaMetadata.keyForField(1000))
        // Each rating is decoded by Rating.CREATOR only when its key holds a non-null nested
        // bundle; otherwise that rating stays unset.
        val hasUserRating = bundle.containsKey(MediaMetadata.keyForField(8))
        val ratingCreator = Rating.CREATOR
        if (hasUserRating) {
            val fieldBundle = bundle.getBundle(MediaMetadata.keyForField(8))
            if (fieldBundle != null) {
                builder.userRating = ratingCreator.fromBundle(fieldBundle)
            }
        }
        if (bundle.containsKey(MediaMetadata.keyForField(9))) {
            val fieldBundle = bundle.getBundle(MediaMetadata.keyForField(9))
            if (fieldBundle != null) {
                builder.overallRating = ratingCreator.fromBundle(fieldBundle)
            }
        }
        if (bundle.containsKey(MediaMetadata.keyForField(12))) {
            builder.trackNumber = bundle.getInt(MediaMetadata.keyForField(12))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(13))) {
            builder.totalTrackCount = bundle.getInt(MediaMetadata.keyForField(13))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(14))) {
            builder.folderType = bundle.getInt(MediaMetadata.keyForField(14))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(15))) {
            builder.isPlayable = bundle.getBoolean(MediaMetadata.keyForField(15))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(16))) {
            builder.recordingYear = bundle.getInt(MediaMetadata.keyForField(16))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(17))) {
            builder.recordingMonth = bundle.getInt(MediaMetadata.keyForField(17))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(18))) {
            builder.recordingDay = bundle.getInt(MediaMetadata.keyForField(18))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(19))) {
            builder.releaseYear = bundle.getInt(MediaMetadata.keyForField(19))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(20))) {
            builder.releaseMonth = bundle.getInt(MediaMetadata.keyForField(20))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(21))) {
            builder.releaseDay = bundle.getInt(MediaMetadata.keyForField(21))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(25))) {
            builder.discNumber = bundle.getInt(MediaMetadata.keyForField(25))
        }
        if (bundle.containsKey(MediaMetadata.keyForField(26))) {
            builder.totalDiscCount = bundle.getInt(MediaMetadata.keyForField(26))
        }
        return MediaMetadata(builder)
    }

    /**
     * The fetch response is ignored, even when null. The returned task is already complete with a
     * null result, so work chained on it has nothing to wait for.
     */
    override fun then(fetchResponse: ConfigFetchHandler.FetchResponse?): Task<Void> {
        return Tasks.forResult<Void>(null)
    }

    companion object {

        @JvmStatic
        fun entryArguments(
                number: Number,
                scope: ComposableScope,
                scopeName: String,
                entry: NavBackStackEntry,
                entryName: String
        ): Bundle? {
            number.toInt()
            Intrinsics.checkNotNullParameter(scope, scopeName)
            Intrinsics.checkNotNullParameter(entry, entryName)
            return entry.arguments
        }

        @JvmStatic
        fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        // Runs the content and then closes three composer groups.
        @JvmStatic
        fun invokeAndEnd(
                changed: Int,
                content: (Composer, Int) -> Unit,
                composer: ComposerImpl,
                first: Boolean,
                second: Boolean,
                third: Boolean
        ) {
            content(composer, changed)
            composer.V(first)
            composer.V(second)
            composer.V(third)
        }

        @JvmStatic
        fun updateAndApply(value: Int, composer: ComposerImpl, applied: Int, block: ComposeUiNode.(Int) -> Unit) {
            composer.updateRememberedValue(value)
            composer.apply(applied, block)
        }

        @JvmStatic
        fun parseErrorName(error: Int): String {
            return when (error) {
                1 -> "INVALID_COUNTRY_CODE"
                2 -> "NOT_A_NUMBER"
                3 -> "TOO_SHORT_AFTER_IDD"
                4 -> "TOO_SHORT_NSN"
                5 -> "TOO_LONG"
                else -> "null"
            }
        }
    }
}
