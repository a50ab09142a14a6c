/*
 * Gathers unrelated helpers in the companion of a ValueSource implementation: hex encoding, L* and
 * sRGB channel arithmetic, painter and padding construction for Compose, and conversion of a layer
 * description into a remembered le.m_2. rememberCanvasLayer is the longest path. It copies the
 * layer tree through the recursive copyLayerTree, packs a position and a viewport size, builds an
 * optional tint filter, and stores all of these in the new le.m_2. Companion state is created
 * once, in declaration order, on first access to the companion; sharedHelper is its only var and
 * starts null.
 */
package app.googlefit.usecases

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.q1_2
import app.addressdetail.ColorConverter
import app.mapping.AppMappers
import app.push.ValueSource
import app.push.ValueSourceHolder
import challenge.ChallengeType
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.internal.measurement.ic_2
import com.google.android.gms.internal.measurement.y5_2
import health.HealthData
import health.HealthItem
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.TimeUnit
import qp.n_2
import qp.p_2

/**
 * Implements ValueSource; its only instance member is zza, and everything else lives in the
 * companion.
 */
class GoogleFitUseCase : ValueSource {

    override fun zza(): Any? {
        // The value read here is discarded; the returned value comes only from the call chain on
        // the next line.
        ValueSourceHolder.values
        return ic_2.v.zza().zzd()
    }

    companion object {

        /**
         * Mutable and nullable, starting as null; nothing in this class assigns it, so readers
         * must handle null.
         */
        var sharedHelper: nk.UserData? = null

        /**
         * This, alternateInstance and instance are three distinct objects, each built during
         * companion initialization.
         */
        val defaultInstance = GoogleFitUseCase()

        val alternateInstance = GoogleFitUseCase()

        val rgbToXyzMatrix =
            arrayOf(
                floatArrayOf(0.401288f, 0.650173f, -0.051461f),
                floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
                floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
            )
        val xyzToRgbMatrix =
            arrayOf(
                floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
                floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
                floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
            )

        val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)
        val sRGBToXyzMatrix =
            arrayOf(
                floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
                floatArrayOf(0.2126f, 0.7152f, 0.0722f),
                floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
            )
        /**
         * Companion initializers and the init block run in source order, so this call happens
         * before the three calls inside init.
         */
        val defaultPointerIcon = re.b_2(1000)

        init {
            // Results of these three calls are discarded; only whatever the calls themselves do
            // takes effect.
            re.b_2(1007)
            re.b_2(1008)
            re.b_2(1002)
        }

        /**
         * Used to build output as Hex
         */
        val DIGITS_UPPER = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'
        )

        /**
         * Lowercase hexadecimal digits.
         */
        val DIGITS_LOWER = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
        )
        val instance = GoogleFitUseCase()


        fun createImagePainter(
            bitmap: ImageBitmap,
            initialSize: Int
        ): BitmapPainter{
            val lazyVal = rf.k_2.b
            // The second and third arguments fill BitmapPainter's source offset and source size
            // slots; the size is built from the bitmap's own width and height.
            val lazySize = y5_2.a(bitmap.width,bitmap.height)
            return BitmapPainter(bitmap, lazyVal, lazySize).also {
                // Assigning inside also means the painter is returned already carrying
                // initialSize.
                it.C = initialSize
            }
        }


        @Composable
        fun rememberPaddingValues(): id.x1_2 {
            val horizontal = rf.f_2(6f)
            val vertical = rf.f_2(12f)
            val bottom = rf.f_2(8f)
            val top = rf.f_2(8f)
            // Keyed on all four values, so the same id.x1_2 is reused across recompositions while
            // they are unchanged; the constructor receives top before bottom, unlike the key
            // order.
            return remember(
                horizontal,
                vertical,
                bottom,
                top
            ) {
                id.x1_2(
                    horizontal,
                    vertical,
                    top,
                    bottom
                )
            }
        }

        fun toHexString(bytes: ByteArray): String {
            val arrCount = bytes.size
            val res = StringBuilder(arrCount + arrCount)
            for (i in 0 until arrCount) {
                // Masking with 0xF0 before the shift drops the sign extension from toInt, so byte
                // -1 becomes 0xF0, shifted to 15, giving 'F' and never a negative index; bytes
                // 0x0A, 0xFF encode as "0AFF".
                res.append(DIGITS_UPPER[(bytes[i].toInt() and 0xF0) ushr 4])
                res.append(DIGITS_UPPER[bytes[i].toInt() and 0x0F])
            }
            return res.toString()
        }

        @Composable
        fun rememberCanvasLayer(layer: le.c_2): le.m_2 {
            val density = q1_2.e_4.current
            val key = layer.j

            // Keyed only on layer.j and density, so a layer object with the same j reuses the
            // cached result even if its other fields differ.
            return remember(key, density) {
                val root = le.b_2()
                // The root receives all copied children before it is wrapped in le.m_2 below.
                copyLayerTree(root, layer.f)

                val position = AppMappers.packFloats(
                    density.j1(layer.b),
                    density.j1(layer.c)
                )


                val width = layer.d
                val height = layer.e
                // A NaN width or height is replaced by a component taken from position; with width
                // NaN and height 24f, the first value comes from ge.f_2.d(position) and 24f is
                // kept.
                val viewport = AppMappers.packFloats(
                    if (width.isNaN()) {
                        ge.f_2.d(position)
                    } else {
                        width
                    },
                    if (height.isNaN()) {
                        ge.f_2.b(position)
                    } else {
                        height
                    }
                )

                // Tint filter only when a tint color is set
                val convertedColorFilter =
                    if (layer.g != he.v_2.h) {
                        val convertedOpacity = layer.h
                        val colorFilter =
                            if (Build.VERSION.SDK_INT >= 29) {
                                he.n_2.a.a(layer.g, convertedOpacity)
                            } else {
                                val convertedTransform = ColorConverter.v(layer.g)
                                PorterDuffColorFilter(
                                    convertedTransform,
                                    he.a_2.b(
                                        convertedOpacity
                                    )
                                )
                            }
                        // The chosen filter is kept together with the source color and layer.h.
                        he.m_2(
                            layer.g,
                            convertedOpacity,
                            colorFilter
                        )
                    } else {
                        null
                    }

                // These writes run only inside the remember block, that is on first composition or
                // after j or density changes.
                le.m_2(root).apply {
                    z.value = ge.f_2(position)
                    A.value = layer.i

                    B.apply {
                        g.value = convertedColorFilter

                        i.value = ge.f_2(viewport)

                        c_4 = layer.a
                    }
                }
            }
        }

        /**
         * Converts an L* value to an ARGB color with 100% alpha component.
         */
        fun labToArgb(lstar: Float): Int {
            if (lstar < 1f) { // when L equals 0 or close to 0 it is black.
                return Color.BLACK
            } else if (lstar > 99f) { // when L equals 100 or close to 100 it is white.
                return Color.WHITE
            }
            val yr: Float
            // All three f values equal fy, so x, y and z share one ratio and only the white point
            // scaling differs; for L*=50, fy=66/116≈0.569, each ratio≈0.184, giving about 17.5,
            // 18.4 and 20.1.
            val fy = (lstar + 16f) / 116f
            val fx = fy
            val fz = fy
            // At or below L*=8 the cube is replaced by the linear segment L/903.2963; L*=5 gives
            // yr≈0.00554.
            if (lstar > 8f) {
                yr = fy * fy * fy
            } else {
                yr = lstar / 903.2963f
            }
            val fxCubed = fx * fx * fx
            val xr: Float
            val zr: Float
            // This threshold lines up with the L*=8 split, since (24/116) cubed≈0.008856, so x and
            // z switch branches where y does.
            if (fxCubed > 0.008856452f) {
                xr = fxCubed
            } else {
                xr = (fx * 116f - 16f) / 903.2963f
            }
            if (fxCubed > 0.008856452f) {
                zr = fz * fz * fz
            } else {
                zr = (fz * 116f - 16f) / 903.2963f
            }
            // The three scaled components go to pg.d_2.a and its Int result is returned unchanged.
            return pg.d_2.a(
                xr * whitePointD65[0],
                yr * whitePointD65[1],
                zr * whitePointD65[2]
            )
        }

        /**
         * Convert RGB channel value to a luminance value
         */
        fun rgbChannelToLuminance(channelValue: Int): Float {
            // Applies the sRGB transfer curve, linear up to 0.04045 and a 2.4 power above, then
            // scales to 0..100; 10 gives 0.0392/12.92*100≈0.30 and 128 gives about 21.6.
            var channel = channelValue / 255.0f
            channel =
                if (channel <= 0.04045f) channel / 12.92f else Math.pow(
                    ((channel + 0.055f) / 1.055f).toDouble(),
                    2.4000000953674316
                ).toFloat()
            return channel * 100.0f
        }

        fun midGrayLuminance(): Float {
            // Adding 16.0 promotes the sum to Double; the result is (66/116)^3*100≈18.42, the same
            // y ratio labToArgb computes for L*=50, times 100.
            return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        }

        /**
         * Recursively mirrors group.D into parent, inserting each converted child at its source
         * index; children that are neither le.n_2 nor le.j_2 are skipped, and recursion depth
         * equals the nesting depth of groups.
         */
        fun copyLayerTree(
            parent: le.b_2,
            group: le.j_2
        ) {
            val layers = group.D
            val numLayers = layers.size

            for (count in 0 until numLayers) {
                val layer = layers[count]

                if (layer is le.n_2) {
                    val path = le.e_2()
                    path.d = layer.v
                    path.n = true
                    // c() follows each property assignment, so every change passes through it in
                    // the same order as the assignments.
                    path.c()
                    path.s.n(layer.w)
                    path.c()
                    path.c()
                    path.b = layer.x
                    path.c()
                    path.c = layer.y
                    path.c()
                    path.g = layer.z
                    path.c()
                    path.e = layer.A
                    path.c()
                    path.f = layer.B
                    path.o = true
                    path.c()
                    path.h = layer.C
                    path.o = true
                    path.c()
                    path.i = layer.D
                    path.o = true
                    path.c()
                    path.j = layer.E
                    path.o = true
                    path.c()
                    path.k = layer.F
                    path.p = true
                    path.c()
                    path.l = layer.G
                    path.p = true
                    path.c()
                    path.m = layer.H
                    path.p = true
                    path.c()
                    // The path node is fully configured before parent receives it.
                    parent.e(count, path)
                } else if (layer is le.j_2) {
                    val child = le.b_2()
                    child.k = layer.u
                    child.c()
                    child.l = layer.v
                    child.s = true
                    child.c()
                    child.o = layer.y
                    child.s = true
                    child.c()
                    child.p = layer.z
                    child.s = true
                    child.c()
                    child.q = layer.A
                    child.s = true
                    child.c()
                    child.r = layer.B
                    child.s = true
                    child.c()
                    child.m = layer.w
                    child.s = true
                    child.c()
                    child.n = layer.x
                    child.s = true
                    child.c()
                    child.f = layer.C
                    child.g = true
                    child.c()
                    // The nested group is filled before being attached, so parent only ever
                    // receives a complete subtree.
                    copyLayerTree(child, layer)
                    parent.e(count, child)
                }
            }
        }

    }
}
