/*
 * Converts the ASCII digits in a string to Arabic-Indic digits one character at a time and leaves
 * every other character in place, so "12.50" keeps its point and changes only its digits. The
 * single static helper keeps no state, so calls need no particular order.
 */
package io.weldaria.sdk.utils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AmountUtilsKt {
    // Replaces Western digits with Arabic-Indic digits and keeps every other character.
    @NotNull
    public static final String formatNumberToArabic(@NotNull String text) {
        // Throws on a null argument; the "<this>" label names it as the receiver of a Kotlin
        // extension function.
        Intrinsics.checkNotNullParameter(text, "<this>");
        StringBuilder arString = new StringBuilder();
        int index = 0;
        int length = text.length();
        while (index < length) {
            char ch = text.charAt(index);
            // Each branch maps a digit d to code point U+0660 plus d, so "a1" becomes "a" followed
            // by U+0661.
            if (ch == '0') {
                arString.append("\u0660");
            } else if (ch == '1') {
                arString.append("\u0661");
            } else if (ch == '2') {
                arString.append("\u0662");
            } else if (ch == '3') {
                arString.append("\u0663");
            } else if (ch == '4') {
                arString.append("\u0664");
            } else if (ch == '5') {
                arString.append("\u0665");
            } else if (ch == '6') {
                arString.append("\u0666");
            } else if (ch == '7') {
                arString.append("\u0667");
            } else if (ch == '8') {
                arString.append("\u0668");
            } else if (ch == '9') {
                arString.append("\u0669");
            } else {
                // Points, commas, minus signs and letters are copied unchanged, and an empty input
                // gives an empty string.
                arString.append(ch);
            }
            ++index;
        }
        return arString.toString();
    }
}
