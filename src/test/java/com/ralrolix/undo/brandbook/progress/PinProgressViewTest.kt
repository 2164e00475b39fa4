/*
 * Inflates the passcode layout under a plain Application and checks that its PinProgressView has
 * four dots of 16 dp, the brandbook's error colour, the default tint on its dots, and a 16 dp end
 * margin after every dot but the last. It first checks that the layout id is the same in two R
 * classes and that size_8 resolves to 8 dp, so the ids and dimensions the layout uses line up.
 */
package com.ralrolix.undo.brandbook.progress

import android.app.Application
import android.content.res.ColorStateList
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import be.undo.app.R as AppR
import com.ralrolix.undo.R as GivenR
import com.ralrolix.undo.brandbook.R as BrandbookR

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinProgressViewTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun `passcode layout inflates the PIN dots from its attributes, through the pinned ids`() {
        val density = context.resources.displayMetrics.density
        assertEquals(AppR.layout.fragment_pin_code, GivenR.layout.fragment_pin_code)
        // Expected pixels are dp times density, truncated; at Robolectric's default density of 1,
        // 8 dp gives 8 px.
        assertEquals((8 * density).toInt(), context.resources.getDimensionPixelSize(BrandbookR.dimen.size_8))

        val root = LayoutInflater.from(context).inflate(GivenR.layout.fragment_pin_code, null)
        val dots = root.findViewById<PinProgressView>(GivenR.id_2.pinProgressView)

        assertEquals(4, dots.childCount)
        assertEquals((16 * density).toInt(), dots.itemSize)
        assertEquals(context.getColor(BrandbookR.color.pin_code_digit_error_background_color), dots.errorTint)
        assertEquals(ColorStateList.valueOf(dots.defaultTint), dots.getChildAt(0).backgroundTintList)
        assertEquals((16 * density).toInt(), (dots.getChildAt(0).layoutParams as android.widget.LinearLayout.LayoutParams).marginEnd)
        // Only the gaps between dots get a margin; index 3 is the last of the four dots.
        assertEquals(0, (dots.getChildAt(3).layoutParams as android.widget.LinearLayout.LayoutParams).marginEnd)
    }
}
