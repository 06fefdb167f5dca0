/*
 * Checks that each of the launcher's nine list rows starts an activity that reaches RESUMED. Each
 * row is clicked, the started intent is launched through openNext, and the assertion message
 * carries the row's title so that a failing entry can be named.
 */
package com.evraria

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.evraria.module_main.R
import com.evraria.module_main.activity.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun eachEntryOpensItsScreen() {
        startDataServer()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val rows = launcher.binding.rvTools.rows()
        assertEquals(9, rows.size)
        for (row in rows) {
            row.performClick()
            val screen = openNext<AppCompatActivity>().get()
            assertEquals(row.findViewById<TextView>(R.id.tvTitle)!!.text.toString(), Lifecycle.State.RESUMED, screen.lifecycle.currentState)
        }
    }
}
