package app.ui.theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The semantics click action: runs the host's action and reports it handled. */
public final class HostCallback extends Lambda implements Function0 {
    public final Host host;

    public HostCallback(Host host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        host.onAction();
        return Boolean.TRUE;
    }
}
