/*
 * Robolectric tests with native graphics for composition pieces: the directional handle popup,
 * skipping of unchanged recomposition, box and intrinsic layout lambdas, alignment offsets and
 * modifiers, theme padding and a semantics setter. composer builds a GroupComposer with density 2,
 * left-to-right layout and the ints 40, 60, 400, 300. popup composes one directionalPopup at
 * offset 100, 20 and returns the single popup it made. The expected positions follow from those
 * inputs, so changing the composer setup changes every position check.
 */
package app.ui

import android.graphics.Color
import app.layout.AlignmentModifierLambda
import app.layout.AlignmentOffsetLambda
import app.layout.BoxLayoutLambda
import app.layout.IntrinsicHeightLambda
import app.layout.IntrinsicMaxHeightLambda
import app.layout.IntrinsicWidthLambda
import app.ui.overscroll.OverscrollGlowKt
import app.ui.theme.Host
import app.ui.theme.SemanticsSetter
import app.ui.theme.ThemeDefaults
import kotlin.jvm.functions.Function0
import layout.AlignmentLine
import layout.HorizontalAlignmentLine
import layout.IntrinsicMeasurable
import layout.Placeable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import runtime.GroupComposer
import semantics.Role
import semantics.SemanticsReceiver
import text.TextDirection
import ui.Alignment
import ui.InspectorInfo
import ui.UiModifier
import units.DensityInfo
import units.IntPoint
import units.IntSize
import units.LayoutDir
import util.ComposeUtils

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposePiecesTest {
    /**
     * The ARGB color expected in the handle's filled corner; toInt keeps the bits of the Long
     * literal as an Int.
     */
    private val handleColor = 0xFF4286F4.toInt()

    private fun composer() = GroupComposer(DensityInfo { 2f }, LayoutDir.Ltr, intArrayOf(40, 60, 400, 300), 0L)

    private fun popup(reverse: Boolean, direction: TextDirection, flipped: Boolean): GroupComposer.Popup {
        val composer = composer()
        composer.compose {
            OverscrollGlowKt.directionalPopup(ComposeUtils.packOffset(100f, 20f), reverse, direction, flipped,
                UiModifier.EMPTY, null, composer, 0)
        }
        return composer.popups().single()
    }

    @Test
    fun handlePopupSitsAtTheCornerThatTheRulesGiveAndDrawsMirroredWhenItFacesRight() {
        val left = popup(reverse = false, TextDirection.Ltr, flipped = false)
        // x 140 and y 80 are the offset 100, 20 plus the first two ints 40 and 60, and the popup
        // is 50 by 50.
        assertEquals(listOf(140, 80, 50, 50), listOf(left.x, left.y, left.width, left.height))
        val leftBitmap = left.draw()
        // Facing left, the filled corner is at 2, 2 and the pixel at 47, 47 is transparent; facing
        // right mirrors both.
        assertEquals(handleColor, leftBitmap.getPixel(2, 2))
        assertEquals(Color.TRANSPARENT, leftBitmap.getPixel(47, 47))

        val right = popup(reverse = false, TextDirection.Rtl, flipped = false)
        // Facing right moves the popup left by its width, 140 - 50 = 90, while y stays 80.
        assertEquals(140 - 50 to 80, right.x to right.y)
        val rightBitmap = right.draw()
        assertEquals(handleColor, rightBitmap.getPixel(47, 2))
        assertEquals(Color.TRANSPARENT, rightBitmap.getPixel(2, 47))

        // flipped alone or reverse alone also gives x 90, while reverse with right-to-left gives
        // 140 again, so the two cancel.
        assertEquals(140 - 50, popup(reverse = false, TextDirection.Ltr, flipped = true).x)
        assertEquals(140 - 50, popup(reverse = true, TextDirection.Ltr, flipped = false).x)
        assertEquals(140, popup(reverse = true, TextDirection.Rtl, flipped = false).x)
        assertTrue(OverscrollGlowKt.facesLeft(TextDirection.Rtl, true))
        assertFalse(OverscrollGlowKt.facesLeft(TextDirection.Ltr, true))
    }

    @Test
    fun recomposingWithUnchangedInputsSkips() {
        val composer = composer()
        var runs = 0
        // content counts its runs, so the test can see whether a recomposition invoked it.
        val content: (Any, Any) -> Unit = { _, _ -> runs++ }
        val compose = { x: Float ->
            composer.compose {
                OverscrollGlowKt.directionalPopup(ComposeUtils.packOffset(x, 0f), false, TextDirection.Ltr, false,
                    UiModifier.EMPTY, content, composer, 0)
            }
        }
        compose(10f)
        // The same x twice: the second compose must skip content, which leaves runs at 1.
        compose(10f)
        assertEquals(1, runs)
        compose(30f)
        assertEquals(2, runs)
        // x 30 plus the first int 40 gives 70.
        assertEquals(70, composer.popups().single().x)
    }

    @Test
    fun layoutLambdasPlaceAndMeasureAsTheyCompute() {
        val placeable = Placeable(30, 10)
        // A plain alignment line with NaN puts the 30 by 10 placeable at x = 100 - 6 - 30 = 64.
        // Passing 8 instead puts it at x 4. A horizontal line places along y, at 50 - 6 - 10 = 34.
        BoxLayoutLambda(object : AlignmentLine() {}, Float.NaN, 4, 100, 6, placeable, 50).invoke(Placeable.PlacementScope())
        assertEquals(100 - 6 - 30 to 0, placeable.x to placeable.y)
        BoxLayoutLambda(object : AlignmentLine() {}, 8f, 4, 100, 6, placeable, 50).invoke(Placeable.PlacementScope())
        assertEquals(4 to 0, placeable.x to placeable.y)
        BoxLayoutLambda(HorizontalAlignmentLine(), Float.NaN, 4, 100, 6, placeable, 50).invoke(Placeable.PlacementScope())
        assertEquals(0 to 50 - 6 - 10, placeable.x to placeable.y)

        val measurable = object : IntrinsicMeasurable {
            override fun minIntrinsicWidth(height: Int) = height * 2
            override fun maxIntrinsicHeight(width: Int) = width * 3
            override fun minIntrinsicHeight(width: Int) = width * 5
        }
        // With input 7, the height lambda must give minIntrinsicHeight 35, the width lambda
        // minIntrinsicWidth 14 and the max height lambda maxIntrinsicHeight 21.
        assertEquals(listOf(35, 14, 21), listOf(IntrinsicHeightLambda.INSTANCE.invoke(measurable, 7),
            IntrinsicWidthLambda.INSTANCE.invoke(measurable, 7), IntrinsicMaxHeightLambda.INSTANCE.invoke(measurable, 7)))

        val centre = Alignment.Horizontal { size, direction -> if (direction == LayoutDir.Rtl) size else size / 2 }
        // IntSize packs width 120 in the high 32 bits and height 9 in the low bits. The centre
        // rule must then give x 60 for Ltr and 120 for Rtl, packed as x in the high bits with y 0.
        assertEquals(IntPoint(60L shl 32), AlignmentOffsetLambda(centre).invoke(IntSize(120L shl 32 or 9L), LayoutDir.Ltr))
        assertEquals(IntPoint(120L shl 32), AlignmentOffsetLambda(centre).invoke(IntSize(120L shl 32 or 9L), LayoutDir.Rtl))

        val alignment = object : Alignment.Vertical {}
        val inspector = InspectorInfo()
        AlignmentModifierLambda(alignment).invoke(inspector)
        // The inspector must record the alignment and unbounded false as its only properties.
        assertEquals(mapOf<String, Any>("align" to alignment, "unbounded" to false), inspector.properties.values)
    }

    @Test
    fun themePaddingAndSemanticsSetterGiveTheirValues() {
        val padding = ThemeDefaults.contentPadding
        assertEquals(listOf(16f, 0f, 16f, 0f), listOf(padding.start, padding.top, padding.end, padding.bottom))
        var actions = 0
        val receiver = SemanticsReceiver()
        // Invoking the stored onClick must run the host's action once and return true, and role
        // must equal a default Role.
        SemanticsSetter(Host { actions++ }).invoke(receiver)
        assertEquals(Role(), receiver.properties["role"])
        assertEquals(true, (receiver.properties["onClick"] as Function0<*>).invoke())
        assertEquals(1, actions)
    }
}
