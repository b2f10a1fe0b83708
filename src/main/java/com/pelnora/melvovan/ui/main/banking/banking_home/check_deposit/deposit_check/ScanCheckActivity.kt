/*
 * Captures a photo of one side of a check and hands it back to the screen that launched it.
 * PickCheckContract starts the activity with a side name, which onCreate uses to pick the title.
 * onStart then shows either the capture button or the camera-access group, depending on the CAMERA
 * permission. startCamera queues CameraSetupRunnable on the viewfinder, and the click listeners
 * and the runnable reach back into this activity through its public fields: binding,
 * cameraProvider, preview, imageCapture and cameraExecutor. Captured uris move through
 * imageUriLiveData, which UriCaptureLambda observes.
 */
package com.pelnora.melvovan.ui.main.banking.banking_home.check_deposit.deposit_check

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.checkdeposit.callbacks.CameraSetupRunnable
import app.checkdeposit.callbacks.CaptureClickListener
import app.checkdeposit.callbacks.ClickDispatcher
import app.profile.NotNowClickListener as DependentCountHeader
import app.checkdeposit.callbacks.DialogShowListener
import app.checkdeposit.callbacks.OpenSettingsClickListener
import app.checkdeposit.callbacks.UriCaptureLambda
import app.databinding.ScanCheckBinding
import app.listeners2.ActionClickListener
import app.ui.base.BaseActivity
import androidx.camera.core.Preview
import com.melvovan.nurseapp.R
import androidx.camera.lifecycle.ProcessCameraProvider
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScanCheckActivity : BaseActivity() {

    /**
     * These are the backing fields for cameraProvider and preview below. Reading either property
     * before it is assigned throws NullPointerException through !!.
     */
    private var cameraController: ProcessCameraProvider? = null
    /**
     * Stays null until something outside this class assigns it, since nothing shown here sets it.
     */
    var imageCapture: ImageCapture? = null
    private var camera: Preview? = null
    /**
     * Created in onCreate and shut down in onDestroy. Touching it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraExecutor: ExecutorService

    /**
     * This CameraX capture mode favours shorter capture latency over image quality.
     */
    private val defaultMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY

    /** The camera the scanner opens: the back one, facing the check. */
    var lensFacing = CameraSelector.LENS_FACING_BACK

    /** The provider and preview under the names the camera setup callbacks use. */
    var cameraProvider: ProcessCameraProvider
        get() = cameraController!!
        set(value) { cameraController = value }
    var preview: Preview
        get() = camera!!
        set(value) { camera = value }

    lateinit var binding: ScanCheckBinding

    /**
     * Stays empty unless the launching intent carries the "module_type" extra.
     */
    var moduleType: String = ""

    companion object {
        const val DEFAULT_CODE = 0
        /** The scanner's result contract, under the name the deposit sheet registers it by. */
        fun ScanCheckContract() = PickCheckContract()

    }

    /**
     * The input is the side name, such as "front_file" or "back_file", and is passed as the
     * "module_type" extra. The output pairs that name with the captured file, or is null.
     */
    class PickCheckContract : ActivityResultContract<String, Pair<String, File>?>() {
        override fun createIntent(context: Context, input: String): Intent {
//            input : moduleType

            return Intent(context, ScanCheckActivity::class.java).apply {
                putExtra("module_type", input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, File>? {

            // A cancelled result, a missing intent or missing data all yield null. For example,
            // RESULT_OK with module_type "back_file" and a data path of /a/b.jpg gives
            // Pair("back_file", File("/a/b.jpg")), and a missing module_type becomes "".
            if (intent != null && resultCode == RESULT_OK && intent.data != null && intent.data != null) {
                val moduleTypeV2 = intent.getStringExtra("module_type") ?: ""
                val file = File(intent.data?.path.orEmpty())
                return Pair(moduleTypeV2, file)
            } else
                return null
        }
    }

    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA
    )

    private val imageUriLiveData = MutableLiveData<Uri?>()

    /** Where ImageSaveCallback posts the saved photo's uri. */
    val capturedUri get() = imageUriLiveData

    /** The confirm button reads the last captured uri through this provider. */
    val imageUriProvider get() = this
    /**
     * Returns the latest posted uri, or null before any capture has been posted.
     */
    fun currentUri(): Uri? = imageUriLiveData.value

    /** "Retake": binds the camera again after a capture unbound it. */
    fun startCapture() = startCamera()

    /**
     * This is registered as a field initializer so that registration happens before the activity
     * reaches STARTED, which the Activity Result API requires. If the user denies the prompt but a
     * rationale may still be shown, no branch matches and the access group simply stays visible.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            when {
                result ->  // Permission granted
                {
                    binding.captureBtn.visibility = View.VISIBLE
                    binding.cameraAccessGroup.visibility = View.GONE
                    startCamera()
                }

                // After a denial, a false rationale flag means the system prompt can no longer be
                // relied on, so the user is pointed to app settings instead.
                !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                    // Ask the user to enable camera access in the app settings
                    AlertDialog.Builder(this).apply {
                        setTitle(R.string.enable_access_in_settings)
                        setMessage(R.string.enable_camera_access_in_settings_message)
                        // The dialog cannot be dismissed by back or an outside tap, so one of the
                        // two buttons must be chosen.
                        setCancelable(false)
                        setPositiveButton(
                            R.string.app_settings,
                            OpenSettingsClickListener(this@ScanCheckActivity)
                        )
                        setNegativeButton(R.string.not_now, DependentCountHeader())
                        create()
                            .apply {
                                // The listener is attached before show() so that it fires on the
                                // first display.
                                setOnShowListener(DialogShowListener(this))
                                show()
                            }
                    }

                }
            }
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Installs the capture listener again after a configuration change, using the same
        // binding.
        binding.captureBtn.setOnClickListener(
            CaptureClickListener(binding, this@ScanCheckActivity)
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members are set before
        // BaseActivity.onCreate runs.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ScanCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A single thread, so tasks submitted to this executor run one at a time in order.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // When the extra is absent, the layout's default title and an empty moduleType are kept.
        intent?.takeIf {
            it.hasExtra("module_type")
        }?.apply {
            val type = intent.getStringExtra("module_type").orEmpty()
            moduleType = type
            val textId =
                when (type) {
                    "front_file" -> {
                        R.string.scan_front_of_check
                    }

                    "back_file" -> {
                        R.string.scan_back_of_check
                    }

                    else -> 0
                }
            binding.padeTitleTv.setText(textId)
        }


        // The code 0 is handed to ClickDispatcher, which handles the "allow permission" tap.
        binding.allowPermissionTV.setOnClickListener(
            ClickDispatcher(this@ScanCheckActivity, 0)
        )

        binding.captureBtn.setOnClickListener(
            CaptureClickListener(binding, this@ScanCheckActivity)
        )

        binding.cancelTv.setOnClickListener(
            ActionClickListener(1, binding, this@ScanCheckActivity)
        )

        // This is a different ActionClickListener class from the one used for cancel, fully
        // qualified and taking arguments in the opposite order.
        binding.confirmTv.setOnClickListener(
            ach.transactiondetails.ActionClickListener(this@ScanCheckActivity, 1)
        )
        // The activity is the lifecycle owner, so new uris are delivered only while it is started,
        // and the observer is removed on destroy.
        imageUriLiveData.observe(this,
            Observer(UriCaptureLambda(this@ScanCheckActivity))
        )


    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown stops new submissions, but tasks already queued still finish.
        cameraExecutor.shutdown()
    }

    override fun onStart() {
        super.onStart()
        // The check runs on every start, so returning from app settings with access granted starts
        // the camera without a new prompt.
        if (cameraPermissions.all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }) {
            binding.captureBtn.visibility = View.VISIBLE
            binding.cameraAccessGroup.visibility = View.GONE
            startCamera()
        } else {
            binding.captureBtn.visibility = View.GONE
            binding.cameraAccessGroup.visibility = View.VISIBLE
        }
    }


    private fun startCamera() {

        // post queues the setup on the viewfinder's message queue instead of running it inside the
        // current call.
        binding.viewFinder.post(
            CameraSetupRunnable(
                binding,
                this@ScanCheckActivity
            )
        )
    }
}
