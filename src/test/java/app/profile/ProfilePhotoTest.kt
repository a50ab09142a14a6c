package app.profile

import ae.torvevik.pura.ui.activity.MainActivity
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import host.AppTest
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext

/**
 * On Edit profile the user taps the photo, picks a picture, crops it and saves; the
 * cropped picture is uploaded first and the stand-in keeps it as the account's photo.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun pickedPictureIsUploadedWithTheSave() {
        val main = openEditProfile(EMAIL, "+971517200001", "784199072000011")
        val cropped = pickAndCrop(main, jpeg(24))
        compose.onNode(hasText("Save")).performClick()
        waitUntil("the stand-in keeps the picture") { backend.profilePictures.pictureOf(EMAIL) != null }
        waitFor("Edit measurements")
        assertArrayEquals(cropped.readBytes(), backend.profilePictures.pictureOf(EMAIL))
        val user = backend.user(EMAIL)!!
        assertTrue((user["photoPath"] as JsonPrimitive).content.startsWith("storagefiles/profile-pictures/"))
        assertEquals("Sunny", (user["nickName"] as JsonPrimitive).content)
    }

    /** A refused upload shows the server's message on the form, and the profile is not saved. */
    @Test
    fun refusedPictureStopsTheSave() {
        val main = openEditProfile(OTHER_EMAIL, "+971517200002", "784199072000029")
        pickAndCrop(main, "not a picture".toByteArray())
        compose.onNode(hasText("Save")).performClick()
        waitFor("Please upload a JPEG or PNG image")
        assertNull(backend.profilePictures.pictureOf(OTHER_EMAIL))
        assertNull((backend.user(OTHER_EMAIL)!!["nickName"] as? JsonPrimitive)?.takeIf { it.isString })
    }

    /** Signs in, opens Edit profile and fills the form so that it validates. */
    private fun openEditProfile(email: String, mobile: String, emiratesId: String): ActivityScenario<MainActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signedIn(email, mobile)
        val main = launchMain()
        waitFor("Profile").performClick()
        waitFor(email) // the header's details, which move the rows down as they come in
        waitFor("Edit profile").performClick()
        waitFor(email)
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("Sunny")
        waitFor("Select country").performClick()
        waitFor("United Arab Emirates").performClick()
        waitFor("Your select nationality").performClick()
        waitUntil("the country list opens") { compose.onAllNodes(hasText("United Arab Emirates")).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(hasText("United Arab Emirates")).onLast().performClick()
        compose.onAllNodes(hasSetTextAction())[3].performTextReplacement(emiratesId)
        // Picking the residence clears the e-mail, so it is typed again.
        compose.onAllNodes(hasSetTextAction())[2].performTextReplacement(email)
        return main
    }

    /** Taps the photo, picks a picture in the picker and crops it to [croppedBytes] in the cropper. */
    private fun pickAndCrop(main: ActivityScenario<MainActivity>, croppedBytes: ByteArray): File {
        val picked = File(app.cacheDir, "beach.jpg").apply { writeBytes(jpeg(40)) }
        val cropped = File(app.cacheDir, "beach-cropped.jpg").apply { writeBytes(croppedBytes) }
        compose.onNode(hasContentDescription("Profile image")).performClick()
        main.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        compose.waitForIdle()
        main.onActivity { activity ->
            val cropper = shadowOf(activity).nextStartedActivityForResult
            check(cropper.intent.component?.className == CropImageActivity::class.java.name) { "not the cropper: ${cropper.intent}" }
            val result = CropImage.ActivityResult(
                Uri.fromFile(picked), Uri.fromFile(cropped), null, floatArrayOf(), Rect(0, 0, 24, 24), 0, Rect(0, 0, 40, 40), 1,
            )
            shadowOf(activity).receiveResult(cropper.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        }
        return cropped
    }

    /** A JPEG's start and end markers around [size] bytes. */
    private fun jpeg(size: Int) = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte()) +
        ByteArray(size) { (it * 7).toByte() } + byteArrayOf(0xFF.toByte(), 0xD9.toByte())

    private companion object {
        const val EMAIL = "photo.h72@example.com"
        const val OTHER_EMAIL = "photo2.h72@example.com"
    }
}
