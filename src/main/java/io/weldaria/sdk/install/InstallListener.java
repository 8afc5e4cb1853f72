package io.weldaria.sdk.install;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InstallListener {
    public Locale getLocale();
    public boolean isMustInstall();
    public String getPaymentPluginName();

    /**
     * Kotlin suspend signature: the continuation resumes the caller, and the returned Object may
     * be a suspension marker.
     */
    public Object onInstallCompleted(boolean success, Continuation<? super Unit> cont);
}
