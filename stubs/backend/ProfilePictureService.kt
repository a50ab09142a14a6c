// Part of the backend stand-in (see BackendStub.kt): stands in for the profile-picture upload of
// the app's main server (UserApi.uploadProfilePicture, a multipart form) and for the file storage
// that serves the stored pictures back (files.example/mobile-api/api/file-storage/profile-pictures/<name>).
package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * Each user's profile picture, in memory. An upload replaces the user's picture, and the account's
 * `photoPath` (as get-user-data sends it) points at the stored file; the answer is the app's
 * UploadImageResponse (`blobPath`).
 */
class ProfilePictureService(private val accounts: AccountService) {

    private class Picture(val ownerId: String, val name: String, val bytes: ByteArray, val contentType: String)

    private val pictures = LinkedHashMap<String, Picture>()

    fun register(stub: BackendStub) {
        stub.route("POST", "/api/user/upload-profile-picture", ::upload)
        stub.route("GET", "/mobile-api/api/file-storage/$FOLDER/*", ::file)
    }

    /** The picture kept for the account of this mobile or e-mail, or null. */
    fun pictureOf(phoneOrEmail: String): ByteArray? {
        val user = accounts.find(phoneOrEmail) ?: return null
        return pictures.values.firstOrNull { it.ownerId == user.id }?.bytes
    }

    /** The `profileImage` part, a JPEG or PNG image, becomes the caller's picture. */
    private fun upload(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val part = call.multipart().firstOrNull { it.name == "profileImage" && it.fileName != null }
            ?: throw StubHttpError(400, "profileImage is required")
        val type = imageType(part.data) ?: throw StubHttpError(400, "Please upload a JPEG or PNG image")
        pictures.values.removeIf { it.ownerId == user.id }
        val name = UUID.randomUUID().toString() + if (type == "image/png") ".png" else ".jpg"
        pictures[name] = Picture(user.id, name, part.data, type)
        val blobPath = "storagefiles/$FOLDER/$name"
        user.photoPath = blobPath
        return StubReply(buildJsonObject { put("blobPath", blobPath) }, "Profile picture uploaded successfully")
    }

    /** A stored picture, for any signed-in user (profile pictures show beside names). */
    private fun file(call: StubCall): StubReply {
        accounts.requireUser(call)
        val picture = pictures[call.path.substringAfterLast('/')] ?: throw StubHttpError(404, "No such file")
        return StubReply(bytes = picture.bytes, contentType = picture.contentType)
    }

    /** The image type by the file's first bytes, or null when it is neither a JPEG nor a PNG. */
    private fun imageType(data: ByteArray): String? = when {
        data.size > 3 && data[0] == 0xFF.toByte() && data[1] == 0xD8.toByte() && data[2] == 0xFF.toByte() -> "image/jpeg"
        data.size > 8 && data.copyOfRange(0, 8).contentEquals(PNG_SIGNATURE) -> "image/png"
        else -> null
    }

    private companion object {
        const val FOLDER = "profile-pictures"
        val PNG_SIGNATURE = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)
    }
}
