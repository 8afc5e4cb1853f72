/*
 * Shows an install screen as a bottom sheet activity and reports a yes/no install result to a
 * listener when the activity closes. startActivity stores the listener, environment, UI
 * configuration and a starting result in companion fields before launching, so it must run before
 * attachBaseContext and onCreate read them. onCreate sizes and positions the sheet, fills the
 * footer, draws edge to edge and starts a navigation graph at the install fragment. A screen in
 * that graph can change the result through updateValue, and finish passes the stored flag to the
 * listener, whether the sheet closes by Back or by swipe.
 */
package io.weldaria.sdk.install

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dev.chrisbanes.insetter.applyInsetter
import io.weldaria.sdk.R
import io.weldaria.sdk.databinding.ActivityInstallBinding
import io.weldaria.sdk.utils.UIConfiguration
import io.weldaria.sdk.utils.enums.HorizontalUI
import io.weldaria.sdk.utils.enums.VerticalUI
import io.weldaria.sdk.utils.UiExtensionsKt.WIDE_SCREENS
import io.weldaria.sdk.utils.UiExtensionsKt.getWidthDp
import io.weldaria.sdk.utils.UiExtensionsKt.textColor
import io.weldaria.sdk_internal.data.DataEnvironments
import kotlinx.coroutines.runBlocking
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

@SuppressLint("SourceLockedOrientationActivity")
internal class GoogleInstallActivity : AppCompatActivity(), GoogleInstallListener {


    /**
     * These fields live in the companion, so every instance shares them, and a second
     * startActivity call overwrites the previous listener and configuration.
     */
    companion object {
        private var uiConfig: UIConfiguration? = null
        private var environment: DataEnvironments? = null
        internal var listener: InstallListener? = null
        internal var isSuccessfullyInstalled = false

        fun startActivity(
            context: Context,
            environment: DataEnvironments,
            uiConfiguration: UIConfiguration,
            installListener: InstallListener,
        ) {
            listener = installListener
            // The result starts as true when installation is not required, so closing without any
            // update still reports success. For example, isMustInstall = false gives true, while
            // isMustInstall = true gives false until updateValue changes it.
            isSuccessfullyInstalled = !installListener.isMustInstall
            uiConfig = uiConfiguration
            this.environment = environment
            val intent =
                Intent(context, GoogleInstallActivity::class.java).apply {
                    // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
                    // NO_ANIMATION matches overridePendingTransition(0, 0) in finish, so the
                    // screen opens and closes without transitions.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_NO_ANIMATION
                }

            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityInstallBinding
    /**
     * Falls back to an empty string when no listener has been set.
     */
    override val name: String
        get() = listener?.paymentPluginName ?: ""



    /**
     * Applies only when the screen width in dp is at least WIDE_SCREENS, so narrower screens keep
     * the layout's defaults. Gravity ORs the horizontal and vertical choices, and each falls back
     * to DEFAULT when the config or its field is null. The vertical background is set first, and a
     * side choice then replaces it. For example, TOP with LEFT ends with round_corners_right.
     */
    private fun createUiConfigurations() {
        val screenWidth = getWidthDp(this)

        if (screenWidth >= WIDE_SCREENS) {
            val horizontalLayoutGravity =
                HorizontalUI.horizontalLayoutGravity(uiConfig?.horizontalUi?.id ?: HorizontalUI.DEFAULT.id)
            val verticalLayoutGravity =
                VerticalUI.verticalLayoutGravity(uiConfig?.verticalUi?.id ?: VerticalUI.DEFAULT.id)
            binding.activityContainer.gravity = horizontalLayoutGravity or verticalLayoutGravity
            when (uiConfig?.verticalUi?.id) {
                VerticalUI.TOP.id -> binding.mainLayout?.background =
                    AppCompatResources.getDrawable(this, R.drawable.round_corners_bottom)

                VerticalUI.BOTTOM.id -> binding.mainLayout?.background =
                    AppCompatResources.getDrawable(this, R.drawable.round_corners_top)
            }

            // LEFT and START give the same result, and so do RIGHT and END.
            val isSide = uiConfig?.horizontalUi?.id == HorizontalUI.LEFT.id || uiConfig?.horizontalUi?.id == HorizontalUI.START.id

            if (isSide) {
                binding.mainLayout?.background = AppCompatResources.getDrawable(this, R.drawable.round_corners_right)
            } else {
                when (uiConfig?.horizontalUi?.id) {
                    HorizontalUI.RIGHT.id, HorizontalUI.END.id -> binding.mainLayout?.background =
                        AppCompatResources.getDrawable(this, R.drawable.round_corners_left)
                }
            }
        }
    }

    private fun initBottomSheetBehavior() {
        // The sheet opens expanded, and skipCollapsed makes a downward drag go straight to hidden.
        // The callback turns hidden into finish, so a swipe away reports the result just as Back
        // does.
        BottomSheetBehavior.from(binding.activityContainer).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        finish()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }

            })
        }

    }



    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate. The listener's locale, or else the device default, becomes the
        // process default and is also set on the configuration used to build the context, so
        // strings and layout direction follow it.
        var defaultLocale = listener?.locale ?: Locale.getDefault()
        Locale.setDefault(defaultLocale)
        val config = newBase.resources.configuration
        config.setLocale(defaultLocale)
        config.setLayoutDirection(defaultLocale)
        val updatedContext = newBase
            .applicationContext.createConfigurationContext(config)
        super.attachBaseContext(updatedContext)
    }

    override fun finish() {
        // runBlocking holds the calling thread until the listener call returns, so the result is
        // delivered before the activity finishes.
        runBlocking(EmptyCoroutineContext) {
            listener?.onInstallCompleted(isSuccessfullyInstalled)
        }

        overridePendingTransition(0, 0)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // API 26 gets NOSENSOR and all other versions get LOCKED. The orientation is set before
        // super.onCreate.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        super.onCreate(savedInstanceState)
        binding = ActivityInstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        createUiConfigurations()

        // Adds the navigation bar height as bottom padding, because the window stops fitting
        // system windows further down in this method.
        binding.weldariaFooterLayout.weldariaFooterLayout.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }


        binding.weldariaFooterLayout.poweredBy.text = getString(R.string.powered_by)
        binding.weldariaFooterLayout.weldaria.text = getString(R.string.weldaria_sdk)
        binding.weldariaFooterLayout.version.text = "2.1.83"
        binding.weldariaFooterLayout.installType.apply {
            isVisible = true
            text = "Play Store"
        }

        // Compares environments by enum name. In sandbox the footer turns red with white text.
        if (environment?.name == DataEnvironments.SANDBOX.name) {
            binding.weldariaFooterLayout.weldariaFooterLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.error_red))
            textColor(binding.weldariaFooterLayout.poweredBy, this, R.color.white)
            textColor(binding.weldariaFooterLayout.weldaria, this, R.color.white)
            textColor(binding.weldariaFooterLayout.version, this, R.color.white)
            textColor(binding.weldariaFooterLayout.installType, this, R.color.white)
        }

        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)

        windowInsetsControllerCompat.isAppearanceLightNavigationBars = true

        WindowCompat.setDecorFitsSystemWindows(window, false)

        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initBottomSheetBehavior()
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            },
        )

        // The cast throws if the container does not hold a NavHostFragment. The start destination
        // is set in code before setGraph, so google_install_fragment opens first whatever start
        // the graph file names.
        val host =
            supportFragmentManager
                .findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.xml.google_nav_main)
        graph.setStartDestination(R.id.google_install_fragment)

        navController.setGraph(graph, null)
    }

    /**
     * Back always closes the screen, which reports the current result through finish.
     */
    private fun onBack() {
        finish()

    }

    /**
     * The value is what finish reports to the listener.
     */
    override fun updateValue(value: Boolean) {
        // Writes the shared companion flag, so the last call made before finish is the value that
        // gets reported.
        isSuccessfullyInstalled = value
    }


}
