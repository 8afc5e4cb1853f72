// Stand-in for a piece of the Compose toolkit under the renamed name that this app's code calls
// (no served package has these names): it really composes, lays out and draws what the code asks,
// with only the members that the code calls.
package graphics;

import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

import util.ComposeUtils;

public final class BlendFilters {
    public static final BlendFilters INSTANCE = new BlendFilters();

    public ColorFilter create(long color, int mode) {
        return new BlendModeColorFilter(ComposeUtils.toArgb(color),
                android.graphics.BlendMode.valueOf(BlendModes.toPorterDuff(mode).name()));
    }
}
