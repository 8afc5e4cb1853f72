// Stand-in for the analytics service's logger chain that StringHelpers.logMessage calls (the
// service is not served here): zzay() gives the log, zzd() one of its channels, zza writes to it.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfr {
    private final Channels log = new Channels();

    public Channels zzay() {
        return log;
    }

    public static final class Channels {
        private final Channel info = new Channel(Log.INFO);

        public Channel zzd() {
            return info;
        }
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
