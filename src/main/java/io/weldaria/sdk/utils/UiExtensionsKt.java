/*
 * Small view helpers. setTextOrHide shows a TextView only when its text is non-blank. textColor
 * resolves a color resource against a Context before applying it. getWidthDp measures screen width
 * in density-independent pixels, the unit WIDE_SCREENS uses.
 */
package io.weldaria.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.content.ContextCompat;

public final class UiExtensionsKt {
    public static final void setTextOrHide(@NotNull TextView view, @Nullable String textValue) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Whitespace-only text such as "  " counts as blank and hides the view, and the old text
        // stays set on the hidden view.
        if (textValue == null || StringsKt.isBlank(textValue)) {
            // GONE, so the view also gives up its layout space.
            view.setVisibility(View.GONE);
        } else {
            // This undoes an earlier hide when the view is reused.
            view.setVisibility(View.VISIBLE);
            view.setText(textValue);
        }
    }

    public static final void textColor(@NotNull TextView view, @NotNull Context context, int colorId) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // colorId must be a color resource id, not a color int; the lookup throws
        // Resources.NotFoundException for an unknown id.
        view.setTextColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * Width threshold in dp, to be compared with the result of getWidthDp.
     */
    public static final float WIDE_SCREENS = 600.0F;

    public static final float getWidthDp(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Dividing by density rather than scaledDensity ignores the font scale; 1080px at density
        // 2.625 gives about 411dp.
        return displayMetrics.widthPixels / displayMetrics.density;
    }
}
