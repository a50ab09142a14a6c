/*
 * Gathers stateless helpers in one object: a copay check, a conversion between two c_2 values,
 * cache creation and a check that a LayoutNode is attached. It also implements two interfaces
 * through e and zza. Only UNIT_SCALE is held as state, and it is shared by every caller.
 */
package app.data

import app.model.Appointment2
import app.model.PaymentStatus
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import av.p_2
import com.google.android.gms.internal.measurement.lc_2
import com.google.android.gms.internal.measurement.mc_2
import serialization.b_2
import java.util.ArrayDeque
import serialization.internal.c0_2
import serialization.internal.d0_2
import scale.ScalePair
import app.threadlocal.c_2
import app.push.d2_2
import app.push.f2_2

object SharedHelpers : p_2, d2_2 {

    fun hasPendingCopay(appointment: Appointment2): Boolean {
        // A copay of zero or less never counts, even when the payment is still pending.
        return appointment.coPaymentAmount > 0 && appointment.paymentStatus == PaymentStatus.PENDING
    }

    fun scaleByUnit(value: Double, sourceUnit: c_2, targetUnit: c_2): Double {
        // Converts 1 of the source into the target. If that gives 1000, a value of 2.5 becomes
        // 2500.
        val factorToNs = targetUnit.u.convert(1, sourceUnit.u)
        return if (factorToNs > 0) {
            value * factorToNs
        } else {
            // When the forward factor is 0 or less, the reverse factor is used as a divisor
            // instead, so 1000 turns 2500 back into 2.5.
            val factorFromNs = sourceUnit.u.convert(1, targetUnit.u)
            value / factorFromNs
        }
    }

    fun createCache(name: String, codec: b_2): c0_2 {
        return c0_2(name, d0_2(codec))
    }

    /**
     * Throws IllegalStateException with this message when the node has no owner.
     */
    fun requireOwner(layout: LayoutNode): Owner =
        checkNotNull(layout.owner) { "LayoutNode should be attached to an owner" }

    val UNIT_SCALE = ScalePair(1f, 1f)

    /**
     * Each call returns a new, empty deque.
     */
    override fun e(): Any = ArrayDeque<Any?>()

    override fun zza(): Any? {
        // reading the list makes sure its holder class is initialized first
        f2_2.a_5
        // The cast to mc_2 throws ClassCastException if the stored value is of another type.
        return (lc_2.v.u.zza() as mc_2).zza()
    }
}
