package app.model2

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The address map hands an Address on through saved state: it must come back from a parcel unchanged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the parts under test, without the app's start
class AddressParcelTest {

    @Test
    fun addressSurvivesAParcelRoundTrip() {
        val address = Address(
            "Villa 12", 7, "Street 4", "Dubai", 55.27, 25.2, "Villa 12, Street 4, Dubai", "00000",
            true, "Home", "المنزل", 15.5f, "DXB", "1", "a-7", 3, "text", "type"
        )
        val parcel = Parcel.obtain()
        address.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        assertEquals(address, Address.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
