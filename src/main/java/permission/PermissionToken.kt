package permission

import android.os.Parcel
import android.os.Parcelable

/**
 * The calling app's context sent with each service call: package, SDK version, saved permission
 * token and whether the app is in the foreground.
 */
class PermissionToken(
    val packageName: String,
    val sdkVersion: Int,
    val token: String?,
    val isInForeground: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packageName)
        dest.writeInt(sdkVersion)
        dest.writeString(token)
        dest.writeInt(if (isInForeground) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionToken> = object : Parcelable.Creator<PermissionToken> {
            override fun createFromParcel(source: Parcel): PermissionToken =
                PermissionToken(source.readString() ?: "", source.readInt(), source.readString(), source.readInt() != 0)

            override fun newArray(size: Int): Array<PermissionToken?> = arrayOfNulls(size)
        }
    }
}
