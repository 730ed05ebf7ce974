package com.alrovik

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app the way its host does, against the backend
 * stand-in, lets the splash route to its next screen, prints what that screen shows and writes a
 * PNG of it. Run with `mvn -B -q test -Pstart`; not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        launch()
        println("Alrovik started against the backend stand-in at ${server.baseUrl()}")
        show()
        // Only the splash waits for a second screen; the 20 s timeout is longer than the default
        // 15 s.
        if (destination() == R.id.splash) {
            await("the splash to route on", 20000) { destination() != R.id.splash }
            show()
        }
    }

    private fun show() {
        // A condition that always holds idles the looper once, so pending layout and posts settle
        // first.
        await { true }
        // null when no destination is set, which gives screen-null.png.
        val name = destination()?.let { activity.resources.getResourceEntryName(it) }
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("screen: $name")
        texts.forEach { println("  | $it") }
        // The qualifier gives 360x640 px at mdpi, where 1 dp is 1 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // start.png.dir can move the picture out of target.
        val png = File(System.getProperty("start.png.dir", "target"), "screen-$name.png").absoluteFile
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  picture: $png")
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        // isShown also requires every ancestor to be visible.
        if (!view.isShown) return
        // Newlines become spaces so each text prints on one line.
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
