// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package graphics;

import android.graphics.PorterDuff;

/** The toolkit's blend mode numbers: 0 clear, 1 source, 2 destination, 3 source over, 4 destination over, 5 source in. */
public final class BlendModes {
    private static final PorterDuff.Mode[] MODES = {PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST,
            PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN};

    public static PorterDuff.Mode toPorterDuff(int mode) {
        return MODES[mode];
    }
}
