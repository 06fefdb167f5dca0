// The start command's runner (not a test): Robolectric is the Android host. It starts the data
// stand-in server, opens the launcher as the host does, saves the screen to app/target/launcher.png
// and prints the texts it shows. Run it as README.md says.
package com.evraria.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evraria.idleUntil
import com.evraria.module_main.activity.LauncherActivity
import com.evraria.startDataServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        startDataServer()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil { true }
        val root = launcher.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/launcher.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to $png")
        texts(root).filter { it.isNotBlank() }.forEach { println(it) }
    }
}
