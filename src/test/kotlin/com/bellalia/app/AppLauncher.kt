package com.bellalia.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see the README), not part of the test run: starts the app against the
 * stand-in backend as a phone would, lets the splash pass, prints the screen's text and saves a
 * picture of it to target/app-start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppLauncher {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val app = appRule()

    @Test
    fun start() {
        app.waitForText("Skip")
        app.waitForIdle()
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.children.flatMap { texts(it) }
        println("---- screen ----")
        texts(app.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach(::println)
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/app-start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- picture: ${file.absolutePath} ----")
    }
}
