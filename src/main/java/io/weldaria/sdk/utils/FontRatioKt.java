/*
 * Rescales the text in a view tree by a step factor. setFont walks each child of a ViewGroup,
 * converts each TextView's current pixel size back to sp with pixelsToSp, and hands that to
 * setCustomFontSize, which multiplies it by 1 + 0.1 × (step − 1) for steps 2 to 10. The new size
 * is computed from the size already on the view, so calling setFont twice on the same hierarchy
 * compounds the factor.
 */
package io.weldaria.sdk.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FontRatioKt {
    // Each step above 1 enlarges the text by another 10%.
    public static final void setCustomFontSize(@NotNull TextView view, int num, float fontSizeSp) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Steps 1, 0, negative or above 10 fall to default and keep the size; for example, step 4
        // with 12sp gives 12 × 1.3 = 15.6sp.
        switch (num) {
            case 2:
                view.setTextSize(fontSizeSp * 1.1F);
                break;
            case 3:
                view.setTextSize(fontSizeSp * 1.2F);
                break;
            case 4:
                view.setTextSize(fontSizeSp * 1.3F);
                break;
            case 5:
                view.setTextSize(fontSizeSp * 1.4F);
                break;
            case 6:
                view.setTextSize(fontSizeSp * 1.5F);
                break;
            case 7:
                view.setTextSize(fontSizeSp * 1.6F);
                break;
            case 8:
                view.setTextSize(fontSizeSp * 1.7F);
                break;
            case 9:
                view.setTextSize(fontSizeSp * 1.8F);
                break;
            case 10:
                view.setTextSize(fontSizeSp * 1.9F);
                break;
            default:
                // setTextSize(float) is in sp units, which is why callers pass a size already
                // converted from pixels.
                view.setTextSize(fontSizeSp);
                break;
        }
    }

    public static final float pixelsToSp(@NotNull Context context, float pixels) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // scaledDensity includes the user's font scale, so 36px at density 3 with font scale 1
        // gives 12sp.
        return pixels / context.getResources().getDisplayMetrics().scaledDensity;
    }

    // Recursively rescales every TextView in the view hierarchy.
    public static final void setFont(@NotNull ViewGroup group, int invoiceLayoutType) {
        Intrinsics.checkNotNullParameter(group, "<this>");
        int i = 0;
        int childCount = group.getChildCount();
        while (i < childCount) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                // getTextSize returns pixels, so it is converted to sp before scaling; passing
                // pixels straight in would also multiply the text by the density.
                float pixelsToSp = pixelsToSp(textView.getContext(), textView.getTextSize());
                setCustomFontSize(textView, invoiceLayoutType, pixelsToSp);

                // Turns off anti-aliasing on each rescaled TextView, so glyph edges are drawn
                // unsmoothed.
                textView.getPaint().setAntiAlias(false);
            } else if (childAt instanceof ViewGroup) {
                // Nested groups are visited depth-first with the same step. Button and EditText
                // extend TextView, so the branch above rescales them, and any other view is left
                // alone.
                setFont((ViewGroup) childAt, invoiceLayoutType);
            }
            ++i;
        }
    }
}
