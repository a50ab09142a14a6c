/*
 * Serves several unrelated callback roles, chosen by the constructor and recorded in kind; first
 * and second hold different objects in each role. In the service role, b handles the response to a
 * network upload. On failure it logs, records timestamps and hands the outstanding row ids back to
 * the queue store. On success it deletes those rows from the "queue" table between queueStore.d0()
 * and e0(), then either calls t() or resets T and calls C(). Each method casts first or second to
 * the type its role expects.
 */
package app.remote

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import com.google.android.gms.common.api.internal.j_2
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger
import lq.v_2
import org.json.JSONException
import org.json.JSONObject
import qp.p_2
import app.push.p7_2
import app.push.r2_2
import app.push.t2_2
import app.push.w2_2
import app.push.z3_2

class ReportUploadCallback :
    v_2,
    t2_2 {
    /**
     * 1 holds a listener and a completion source, 2 a service and a name, 3 two counters, and 4
     * two com.onesignal.w2_2 values. A method called on an object built for another kind fails its
     * cast.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(listener: j_2, completionSource: TaskCompletionSource<*>) {
        kind = 1
        first = listener
        second = completionSource
    }

    constructor(service: p7_2, name: String) {
        kind = 2
        // In this role the service goes in second and the name in first, the reverse of the
        // parameter order.
        second = service
        first = name
    }

    constructor() {
        kind = 3
        first = AtomicInteger()
        second = AtomicInteger()
    }

    constructor(from: com.onesignal.w2_2, to: com.onesignal.w2_2) {
        kind = 4
        first = from
        second = to
    }

    /**
     * Valid only for kind 1, where first holds the listener.
     */
    override fun zza(): j_2 {
        return first as j_2
    }

    override fun a(status: j_2?) {
        // Throws on every call, whatever the argument.
        throw IllegalStateException()
    }

    /**
     * Requires kind 2, because second is cast to p7_2.
     */
    override fun b(context: String?, code: Int, e: Throwable?, data: ByteArray?, map: Map<*, *>?) {
        val service = second as p7_2
        service.k().x()
        service.d()
        try {
            val bytes: ByteArray = data ?: ByteArray(0)
            // Row ids of the bundles in this upload. They are taken before the response code is
            // checked, so both branches can use them.
            val outstanding = service.R
            p_2.j(outstanding)
            service.R = null
            // 204 (No Content) counts as success, like 200, as long as no error was reported.
            var effectiveCode = code
            // For example, code 500 with no error fails, and code 200 with a non-null error also
            // fails.
            if ((effectiveCode != 200 && effectiveCode != 204) || e != null) {
                service.i()
                    .H
                    .c(
                        effectiveCode,
                        "Network upload failed. Will retry later. code, error",
                        e
                    )
                // Failure time. The success path resets this to 0.
                service.C.B.b(System.currentTimeMillis())
                if (effectiveCode == 503 || effectiveCode == 429) {
                    // Server busy or rate limited: record the time.
                    service.C.z.b(System.currentTimeMillis())
                }
                val queueStore = service.w
                p7_2.H(queueStore)
                // The outstanding ids go back to the queue store so the bundles stay queued and
                // can be retried.
                queueStore.f0(outstanding)
                service.C()
                // Returning early still runs the outer finally, which clears N and calls A().
                return
            }
            // Upload was successful. Delete the uploaded bundles from the queue.
            try {
                service.C.A.b(System.currentTimeMillis())
                service.C.B.b(0)
                service.C()
                service.i().H.c(
                    effectiveCode,
                    "Successful upload. Got network response. code, size",
                    bytes.size
                )
                val queueStore = service.w
                p7_2.H(queueStore)
                queueStore.d0()
                try {
                    for (item in outstanding) {
                        // Each item must be a Long. Any other type throws ClassCastException,
                        // which none of the SQLite handlers below catch.
                        val rowId = item as Long
                        try {
                            val store = service.w
                            p7_2.H(store)
                            store.x()
                            store.y()
                            val database: SQLiteDatabase = store.Q()
                            val args = arrayOf(rowId.toString())
                            try {
                                // Exactly one row must be deleted. Zero rows, for example a bundle
                                // that is already gone, counts as an error.
                                if (database.delete("queue", "rowid=?", args) != 1) {
                                    throw SQLiteException("Deleted fewer rows from queue than expected")
                                }
                            } catch (e1: SQLiteException) {
                                val logger: r2_2 = (store.u as z3_2).C
                                z3_2.j(logger)
                                logger.z.b(e1, "Failed to delete a bundle in a queue table")
                                throw e1
                            }
                        } catch (e1: SQLiteException) {
                            val retained = service.S
                            if (retained == null || !retained.contains(rowId)) {
                                throw e1
                            }
                        }
                    }
                    p7_2.H(service.w)
                    // Reached only when every row was deleted or tolerated.
                    service.w.C()
                } finally {
                    p7_2.H(service.w)
                    service.w.e0()
                }
                service.S = null
                val network: w2_2 = service.v
                p7_2.H(network)
                // With B() and E() both true, t() is called straight away. Otherwise T is set to
                // -1.
                if (network.B() && service.E()) {
                    service.t()
                } else {
                    service.T = -1
                    service.C()
                }
                service.I = 0
            } catch (e2: SQLiteException) {
                service.i()
                    .z
                    .b(e2, "Database error while trying to delete uploaded bundles")
                service.I = SystemClock.elapsedRealtime()
                service.i()
                    .H
                    .b(service.I, "Disable upload, time")
            }
        } finally {
            // Runs on every path out of b, including the early return after a failed upload.
            service.N = false
            service.A()
        }
    }

    override fun toString(): String {
        // Only kind 4 has its own text: a JSON object with "from" and "to" built from a(). If a
        // JSONException occurs, its trace is printed and whatever was already added is returned.
        return when (kind) {
            4 -> {
                val jSONObject = JSONObject()
                try {
                    jSONObject.put("from", (first as com.onesignal.w2_2).a())
                    jSONObject.put("to", (second as com.onesignal.w2_2).a())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                jSONObject.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Requires kind 1. trySetResult does nothing if the task has already completed.
     */
    override fun zzb() {
        (second as TaskCompletionSource<Any?>).trySetResult(null)
    }
}
