/*
 * Routes clicks to one of two static handlers in GoogleInstallFragmentActions, chosen by the kind
 * fixed at construction, passing along the fragment and the clicked view.
 */
package io.weldaria.sdk.install;

import android.view.View;

public final class InstallClickListener implements View.OnClickListener {
    public final int kind;
    public final GoogleInstallFragment fragment;

    public InstallClickListener(GoogleInstallFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which of the fragment's click handlers runs
        switch (this.kind) {
            // Only 0 picks the first handler; every other value, negatives included, goes to the
            // second.
            case 0:
                GoogleInstallFragmentActions.onFirstActionClick(fragment, view);
                return;

            default:
                GoogleInstallFragmentActions.onSecondActionClick(fragment, view);
                return;
        }
    }
}
