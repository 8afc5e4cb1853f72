package io.weldaria.sdk.install

import android.view.View

/** The install screen's two click actions, for InstallClickListener: retry, and cancel. */
internal object GoogleInstallFragmentActions {
    @JvmStatic
    fun onFirstActionClick(fragment: GoogleInstallFragment, view: View) {
        fragment.startInstallProcess()
    }

    @JvmStatic
    fun onSecondActionClick(fragment: GoogleInstallFragment, view: View) {
        fragment.installManager.cancelDownload()
        fragment.requireActivity().finish()
    }
}
