package io.weldaria.sdk_internal.hiddenApp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import io.weldaria.sdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This activity is only meant to communicate with the payment plugin and handle the passed result
 */

internal class CommunicationActivity : AppCompatActivity() {

    companion object {


        var ongoingRequest = AtomicBoolean(false)

        // The SDK's handling of a result outlives this activity, which finishes at once: it may
        // wait on the install screen or on a login.
        private val resultScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        internal var callbackAction: (suspend (bundle: Bundle) -> Unit)? = null

        fun send(context: Context, bundle: Bundle, callback: suspend (bundle: Bundle) -> Unit) {

            // A second send while one is in flight is dropped, and its callback is never invoked.
            // The flag is cleared when the plugin returns or this activity is destroyed.
            if (ongoingRequest.get()) return

            ongoingRequest.set(true)


            bundle.putString(
                "versionName",
                "2.1.83"
            )
            bundle.putInt(
                "versionCode",
                107
            )

            val intent = Intent(context, CommunicationActivity::class.java)

            intent.putExtras(
                bundle
            )
            // NEW_TASK lets the caller pass a non-activity context, such as the application
            // context.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)

            // Only one callback is held; each accepted send replaces the previous one.
            callbackAction = callback

        }

    }

    // Set once the plugin's OK result has been handed to the callback.
    private var answered = false

    override fun onPause() {

        // A finish without an OK result, such as a cancelled one, hands the callback an empty
        // Bundle.
        if (isFinishing && !answered) {
            resultScope.launch {
                callbackAction?.invoke(
                    Bundle()
                ) //return empty
            }
        }

        super.onPause()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_NOSENSOR

        } else {
            ActivityInfo.SCREEN_ORIENTATION_LOCKED

        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_communication)

        // Registration has to happen in onCreate, before the activity reaches STARTED, or the
        // launcher throws.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                ongoingRequest.set(false)

                if (result.resultCode == Activity.RESULT_OK) {
                    answered = true
                    resultScope.launch {
                        callbackAction?.invoke(
                            result.data?.extras ?: Bundle()
                        )
                    }

                }

                finish()
            }

        // The plugin gets every caller extra plus the version fields. A missing "paymentPlugin"
        // gives setPackage(null), which leaves the intent implicit.
        val extras = intent.extras ?: Bundle()
        val intent =
            Intent("weldaria.payment.plugin.v1").apply {

                setPackage(extras.getString("paymentPlugin"))
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtras(extras)
            }

        launcher.launch(
            intent
        )


    }

    override fun onDestroy() {
        ongoingRequest.set(false)
        super.onDestroy()

    }

}
