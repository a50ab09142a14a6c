/*
 * Holds one delivery address as an immutable value that can be written into a Parcel and rebuilt
 * from it, so it can travel in Intents and Bundles. writeToParcel writes every field in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order and with the
 * same types. The two lists must change together: a field added, removed or reordered in only one
 * of them shifts every later read onto the wrong value.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val addressLineOne: String,
    val addressIdEntity: Int,
    val addressLineTwo: String,
    val cityName: String,
    val longitude: Double,
    val latitude: Double,
    val googleAddress: String,
    val zipCode: String,
    val isPrimary: Boolean,
    val addressType: String,
    val addressTypeAr: String,
    val deliveryFee: Float,
    val cityId: String,
    val addressTypeId: String,
    val addressId: String,
    val id: Int,
    val text: String,
    val type: String
):Parcelable{
    /**
     * The framework finds this companion by the name CREATOR. The constructor call below is
     * positional, so each read lines up with the write at the same position.
     */
    companion object CREATOR :Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Each readString is followed by !!, so a null string in any of these slots throws
            // NullPointerException and no Address is built.
            return Address(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            // The framework fills this array itself; it starts with every slot null.
            return arrayOfNulls(size);
        }
    }

    override fun describeContents(): Int {
        // Zero means none of the fields holds a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLineOne)
        dest.writeInt(addressIdEntity)
        dest.writeString(addressLineTwo)
        dest.writeString(cityName)
        dest.writeDouble(longitude)
        dest.writeDouble(latitude)
        dest.writeString(googleAddress)
        dest.writeString(zipCode)
        // The Boolean travels as an Int. The reader treats any non-zero value as true, so 1
        // becomes true and 0 becomes false.
        dest.writeInt(if(isPrimary)1 else 0)
        dest.writeString(addressType)
        dest.writeString(addressTypeAr)
        dest.writeFloat(deliveryFee)
        dest.writeString(cityId)
        dest.writeString(addressTypeId)
        dest.writeString(addressId)
        dest.writeInt(id)
        dest.writeString(text)
        dest.writeString(type)
    }
}
