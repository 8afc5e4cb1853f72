/*
 * Static helpers with no shared state: string building, a logging shortcut, a composer call,
 * lookups from integer codes to names or flags, and a hash-mixing step. Some lookups end in throw
 * null, which in Java throws a NullPointerException, for unmatched inputs.
 */
package app.print;

import com.google.android.gms.measurement.internal.zzfr;

import kotlin.jvm.internal.Intrinsics;

import runtime.GroupComposer;

import ui.UiModifier;

public final class StringHelpers {
    /**
     * A null argument becomes the text "null" rather than throwing.
     */
    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Changes the caller's builder in place and returns its whole contents, not just the appended
     * part. For example, a builder holding "w=" with 12 and ';' returns "w=12;".
     */
    public static String appendInt(StringBuilder sb, int value, char suffix) {
        sb.append(value).append(suffix);
        return sb.toString();
    }

    /**
     * Same as appendInt but uses Java's float text form, so 1.5f with 'x' appends "1.5x".
     */
    public static String appendFloat(StringBuilder sb, float value, char suffix) {
        sb.append(value).append(suffix);
        return sb.toString();
    }

    /**
     * Returns a new builder seeded with one value, ready to pass to appendInt or appendFloat.
     */
    public static StringBuilder charToBuilder(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder stringToBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Passes the message down a chain of three calls on the logger. Any exception from that chain
     * reaches the caller.
     */
    public static void logMessage(zzfr logger, String message) {
        logger.zzay().zzd().zza(message);
    }

    /**
     * signal is the parameter name reported if holder is null. The group is opened only after both
     * n and holder have been dereferenced or checked, so a null in either means no group is
     * opened.
     */
    public static void applyIntAndNotify(Number n, UiModifier holder, String signal, GroupComposer notifier, int position) {
        n.intValue();
        Intrinsics.checkNotNullParameter(holder, signal);
        notifier.openReplaceableGroup(position);
    }

    /**
     * Codes 1 to 4 map to cache source names. Any other code, including 0, throws a
     * NullPointerException instead of returning a default.
     */
    public static String cacheModeName(int mode) {
        switch (mode) {
            case 1:
                return "MEMORY_CACHE";
            case 2:
                return "MEMORY";
            case 3:
                return "DISK";
            case 4:
                return "NETWORK";
            default:
                throw null;
        }
    }

    /**
     * Unlike cacheModeName, unknown policies do not throw: anything but 1 or 2 returns the
     * four-letter string "null", not a null reference.
     */
    public static String retryPolicyName(int policy) {
        if (policy == 1) {
            return "EXPONENTIAL";
        } else if (policy == 2) {
            return "LINEAR";
        } else {
            return "null";
        }
    }

    /**
     * True for codes 18 to 25 and 44 to 48, false for the other codes from 1 to 48;
     * any code outside 1 to 48 throws.
     */
    public static boolean isSelectedCode(int code) {
        if (code == 1) {
            return false;
        } else if (code == 2) {
            return false;
        } else if (code == 3) {
            return false;
        } else if (code == 4) {
            return false;
        } else if (code == 5) {
            return false;
        } else if (code == 6) {
            return false;
        } else if (code == 7) {
            return false;
        } else if (code == 8) {
            return false;
        } else if (code == 9) {
            return false;
        } else if (code == 10) {
            return false;
        } else if (code == 11) {
            return false;
        } else if (code == 12) {
            return false;
        } else if (code == 13) {
            return false;
        } else if (code == 14) {
            return false;
        } else if (code == 15) {
            return false;
        } else if (code == 16) {
            return false;
        } else if (code == 17) {
            return false;
        } else if (code == 18) {
            return true;
        } else if (code == 19) {
            return true;
        } else if (code == 20) {
            return true;
        } else if (code == 21) {
            return true;
        } else if (code == 22) {
            return true;
        } else if (code == 23) {
            return true;
        } else if (code == 24) {
            return true;
        } else if (code == 25) {
            return true;
        } else if (code == 26) {
            return false;
        } else if (code == 27) {
            return false;
        } else if (code == 28) {
            return false;
        } else if (code == 29) {
            return false;
        } else if (code == 30) {
            return false;
        } else if (code == 31) {
            return false;
        } else if (code == 32) {
            return false;
        } else if (code == 33) {
            return false;
        } else if (code == 34) {
            return false;
        } else if (code == 35) {
            return false;
        } else if (code == 36) {
            return false;
        } else if (code == 37) {
            return false;
        } else if (code == 38) {
            return false;
        } else if (code == 39) {
            return false;
        } else if (code == 40) {
            return false;
        } else if (code == 41) {
            return false;
        } else if (code == 42) {
            return false;
        } else if (code == 43) {
            return false;
        } else if (code == 44) {
            return true;
        } else if (code == 45) {
            return true;
        } else if (code == 46) {
            return true;
        } else if (code == 47) {
            return true;
        } else if (code == 48) {
            return true;
        } else {
            throw null;
        }
    }

    /**
     * Adds the float's raw bits to prev and multiplies, with int overflow wrapping. For example,
     * 1.0f has bits 1065353216, so prev 0 and multiplier 31 give 33025949696, which wraps to
     * -1333788672.
     */
    public static int hashCombine(float value, int prev, int multiplier) {
        return (Float.floatToIntBits(value) + prev) * multiplier;
    }
}
