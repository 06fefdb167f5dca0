/*
 * Helpers shared by the Robolectric tests. They start one data server per JVM and keep its URL in
 * a system property, idle the main looper while work on other threads finishes, force RecyclerView
 * rows into layout, and launch the activity the app last started. They also clear the database
 * singletons between tests.
 */
package com.evraria

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.module_main.room.JsbDataBase
import com.evraria.module_main.room.MapDataRepo
import com.evraria.stubserver.DataServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the data stand-in server once and points the app's base URL at it. */
fun startDataServer() {
    // The property outlives each test, so later calls reuse the first server and its port.
    if (System.getProperty(RetrofitUtils.BASE_URL_PROPERTY) == null) {
        System.setProperty(RetrofitUtils.BASE_URL_PROPERTY, "http://127.0.0.1:${DataServer.start(0).address.port}/")
    }
}

/** Runs the main looper until done holds, while requests and queries come back on other threads. */
fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Idling runs only posted main-thread work. Answers from other threads land between
        // passes, hence the sleep and the re-check.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // check throws IllegalStateException with this message once the deadline passes.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/** The row views of a list, laid out. */
fun RecyclerView.rows(): List<View> {
    // Width is exactly 1080 and height is unbounded, so every item is laid out at once and
    // childCount equals the item count.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(0, 0, measuredWidth, measuredHeight)
    return (0 until childCount).map { getChildAt(it) }
}

/** Starts the activity that the app last started, to RESUMED. */
fun <T : Activity> openNext(): ActivityController<T> {
    // nextStartedActivity removes the intent it returns, so successive calls start the queued
    // activities in order.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(intent.component!!.className) as Class<T>
    // Passing the intent hands its extras to the new activity.
    return Robolectric.buildActivity(screen, intent).setup()
}

/** Drops the database that an earlier test's application opened, as a new process would. */
fun forgetDatabase() {
    for ((owner, field) in listOf(JsbDataBase::class.java to "INSTANCE", MapDataRepo::class.java to "instance")) {
        // Sets the private static INSTANCE and instance fields to null by reflection, so this
        // depends on those exact field names.
        owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
}
