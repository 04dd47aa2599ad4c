/*
 * Finds the launcher activity the way Android does, by querying the package manager with the
 * MAIN/LAUNCHER intent, and starts it with that intent. It then checks that the card list shows
 * two cards. Native graphics mode draws real pixels, so rendering the decor view into a bitmap
 * gives a usable PNG of the start screen.
 */
package dev.bhakti.jap

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: the manifest's MAIN/LAUNCHER activity, started as Android starts it. The
 * screen is saved to target/launcher.png (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LauncherTest : HostedTest() {
    @Test
    fun startsTheCardListFromTheLauncherIntent() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() fails the test if the manifest declares no launcher activity or more than one.
        val resolved = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        assertEquals(JapListCardActivity::class.java.name, resolved.name)

        val activity = Robolectric.buildActivity(Class.forName(resolved.name) as Class<JapListCardActivity>,
            Intent(launch).setClassName(context, resolved.name)).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)

        val root = activity.window.decorView
        // With the qualifiers above, a 360x640 dp screen at xhdpi (2x) gives a decor view of about
        // 720 by 1280 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/launcher.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A non-empty file shows that compress wrote the PNG before the stream was closed by use.
        assertTrue(file.length() > 0)
        println("Screen of ${resolved.name} saved to $file")
    }
}
