/*
 * Drives a screen that guides the user through installing a payment plugin, showing each install
 * step in one fragment layout. The host activity must implement GoogleInstallListener. It supplies
 * the plugin id through name and is told through updateValue(true) when the install finishes. Once
 * the view exists, the fragment builds a GoogleInstallManager and calls startInstallProcess, which
 * shows a Start state. Tapping its button hands the manager an InstallationListener, and each
 * callback of that listener maps to an InstallState. handleUi draws a state by first resetting the
 * shared views with clearState, then showing only the views that state needs.
 */
package io.weldaria.sdk.install

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.weldaria.sdk.R
import io.weldaria.sdk.databinding.FragmentInstallBinding
import io.weldaria.sdk.utils.enums.InstallationFailure
import io.weldaria.sdk_internal.utils.NiceErrors
import io.weldaria.sdk_internal.utils.setOnSingleClickListener

class GoogleInstallFragment : Fragment(R.layout.fragment_install) {

    /**
     * Set in onCreateView from the inflated binding.
     */
    private var _binding: FragmentInstallBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    lateinit var installManager: GoogleInstallManager
    /**
     * Set in onAttach and cleared in onDetach; outside that window the safe calls below yield null
     * or do nothing.
     */
    var activityListener: GoogleInstallListener? = null

    @SuppressLint("SetTextI18n")
    private fun handleUi(state: InstallState) = lifecycleScope.launchWhenStarted {
        val fragment = this@GoogleInstallFragment
        when (state) {
            is InstallState.Ideal -> {
                // Every branch starts with clearState, so views shown by the previous state do not
                // linger.
                clearState(fragment)
                binding.errorDialogLayout.visibility = View.GONE
                binding.cardView.visibility = View.VISIBLE
                binding.stateLayout.root.visibility = View.VISIBLE
                binding.titleTv.text = getString(R.string.loading)
                binding.stateLayout.generalProgressBar.visibility = View.VISIBLE
            }

            is InstallState.Start -> {
                clearState(fragment)
                binding.errorDialogLayout.visibility = View.GONE
                binding.cardView.visibility = View.VISIBLE
                binding.stateLayout.root.visibility = View.VISIBLE
                binding.titleTv.text = getString(R.string.install)
                binding.stateLayout.versionStateTv.visibility = View.VISIBLE
                binding.actionBtn.visibility = View.VISIBLE
                binding.actionBtn.text = getString(R.string.install)

                // Invoking the action calls installManager.start, which reports
                // onInstallationStart right away, so the screen switches to the Installing state
                // as soon as the store is being opened.
                binding.actionBtn.setOnSingleClickListener { state.startInstallationAction.invoke() }
            }

            is InstallState.Downloading -> {
                clearState(fragment)
                binding.titleTv.text = getString(R.string.downloading)
                binding.stateLayout.downloadGroup.visibility = View.VISIBLE
                binding.stateLayout.downloadProgressBar.progress =
                    state.progress
                // The label puts the sign first: a progress of 42 shows as "% 42".
                binding.stateLayout.downloadPercentageTextView.text =
                    "% ".plus(
                        (state.progress)
                            .toString()
                    )
                binding.cancelButtonBtn.visibility = View.VISIBLE
                binding.actionBtn.visibility = View.INVISIBLE
                binding.cancelButtonBtn.text = getString(R.string.cancel)
                // Calls cancelDownload on the manager, then closes the whole host activity.
                binding.cancelButtonBtn.setOnClickListener {
                    fragment.installManager.cancelDownload()
                    fragment.requireActivity().finish()
                }
            }

            is InstallState.Installing -> {
                // Installing shows only the general spinner; the title stays blank because
                // clearState emptied it.
                clearState(fragment)
                binding.stateLayout.generalProgressBar.visibility = View.VISIBLE
            }

            is InstallState.Completed -> {
                // The host is notified before the screen is redrawn; this does nothing when the
                // fragment is detached.
                activityListener?.updateValue(true)
                clearState(fragment)
                binding.titleTv.text = getString(R.string.completed)
                binding.actionBtn.visibility = View.VISIBLE
                binding.actionBtn.text = getString(R.string.done)
                binding.actionBtn.setOnClickListener {
                    (fragment
                        .requireActivity())
                        .finish()
                }
            }

            is InstallState.Failed -> {
                clearState(fragment)
                binding.titleTv.text = getString(R.string.failed)
                binding.actionBtn.visibility = View.VISIBLE
                binding.actionBtn.text = getString(R.string.retry)
                // Retrying rebuilds the listener and goes back to the Start state, or straight
                // back to Failed if the plugin id is blank.
                binding.actionBtn.setOnClickListener { fragment.startInstallProcess() }
                // Only the Ideal and Start branches make these views visible again.
                binding.cardView.visibility = View.GONE
                binding.stateLayout.root.visibility = View.GONE

                val errorBinding =
                    binding.errorDialog

                // The error text, source and solution come from the NiceErrors entry chosen in
                // startInstallProcess; only the English text is shown.
                errorBinding.errorText.text = state.serverErrorMessage.error.english
                errorBinding.sourceText.text = state.serverErrorMessage.source.english
                errorBinding.codeText.text = state.serverErrorMessage.code.toString()
                errorBinding.solutionText.text = state.serverErrorMessage.solution.english
                // parseColor takes forms such as #RRGGBB and throws IllegalArgumentException for a
                // string it cannot parse.
                errorBinding.sourceCard
                    .setCardBackgroundColor(
                        Color.parseColor(
                            state.serverErrorMessage.source.color
                        )
                    )
                binding.errorDialogLayout.visibility =
                    View.VISIBLE
            }
        }
    }

    fun startInstallProcess() {
        // A new listener is built on each call; every callback only turns the event into a state
        // for handleUi.
        val installationListener = object : InstallationListener {
            override fun onInstallationStart() {
                handleUi(InstallState.Installing)

            }

            override fun onDownloadProgressChange(progress: Int) {
                handleUi(InstallState.Downloading(progress))
            }

            override fun onDownloadStart() {
                handleUi(InstallState.Downloading(0))
            }

            override fun onDownloadFailed() {
                handleUi(
                    InstallState.Failed(
                        NiceErrors.SDK_DOWNLOAD_FAILED.getMessageError(),
                    )
                )
            }

            override fun onInstallationFailed(installationError: InstallationFailure) {
                // Each known failure type maps to its own NiceErrors message; a failure of any
                // other type leaves the screen as it is.
                if (installationError is InstallationFailure.NetworkError) {
                    handleUi(
                        InstallState.Failed(
                            NiceErrors.NETWORK_ERROR.getMessageError(),
                        )
                    )
                } else if (installationError is InstallationFailure.AlreadyInstalled) {
                    handleUi(
                        InstallState.Failed(
                            NiceErrors.SDK_ALREADY_INSTALLED.getMessageError(),
                        )
                    )
                } else if (installationError is InstallationFailure.InstallFailed) {
                    handleUi(
                        InstallState.Failed(
                            NiceErrors.SDK_INSTALL_FAILED.getMessageError(),
                        )
                    )
                } else if (installationError is InstallationFailure.DownloadedFileNotFound) {
                    handleUi(
                        InstallState.Failed(
                            NiceErrors.SDK_DOWNLOAD_FILE_NOT_FOUND.getMessageError(),
                        )
                    )
                } else if (installationError is InstallationFailure.UnsupportedSdkVersion) {
                    handleUi(
                        InstallState.Failed(
                            NiceErrors.SDK_UNSUPPORTED_ANDROID_SDK_VERSION.getMessageError(),
                        )
                    )
                }
            }

            override fun onInstallationCompleted() {
                handleUi(InstallState.Completed)

            }
        }

        // This is null while no host is attached.
        val pluginId = activityListener?.name
        // A null or blank id goes straight to the Failed state, so no install button is ever
        // offered.
        if (pluginId.isNullOrBlank()) {
            handleUi(
                InstallState.Failed(
                    NiceErrors.UNEXPECTED_ERROR.getMessageError(),
                )
            )
        } else {
            handleUi(
                InstallState.Start({
                    // requireContext runs at tap time and throws if the fragment is no longer
                    // attached by then.
                    installManager.start(
                        requireContext(),
                        setPaymentPlugin = pluginId,
                        setListener = installationListener
                    )
                })
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here makes attaching to a host that does not implement GoogleInstallListener
        // fail at once.
        if (context !is GoogleInstallListener) {
            throw Throwable("$context must implement ${GoogleInstallListener::class.java.name}")
        }
        activityListener = context
    }

    override fun onDetach() {
        super.onDetach()
        activityListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new manager is tied to the current activity each time a view is created.
        installManager = GoogleInstallManager(
            activity = requireActivity(),
        )
        startInstallProcess()
    }

    override fun onDestroyView() {
        // Unregisters the package receiver and drops the shared listener before the view goes, so
        // later broadcasts cannot reach a destroyed binding.
        installManager.release()
        super.onDestroyView()
    }

    /**
     * Resets the views shared by all states; versionStateTv stays visible only if it already holds
     * non-blank text.
     */
    private fun clearState(fragment: GoogleInstallFragment) = fragment.binding.let {
        binding.titleTv.text = ""
        binding.actionBtn.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the cancel button's space in the layout.
        binding.cancelButtonBtn.visibility = View.INVISIBLE
        binding.stateLayout.versionStateTv.visibility =
            if (binding.stateLayout.versionStateTv.text.isNotBlank()) View.VISIBLE else View.GONE
        binding.stateLayout.downloadGroup.visibility = View.GONE
        binding.stateLayout.generalProgressBar.visibility = View.GONE
    }
}
