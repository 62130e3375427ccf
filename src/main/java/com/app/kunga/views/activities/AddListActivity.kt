/*
 * Collects a form made of an image, a title field and two counts, then either sends it to the
 * server or stores it on the device. An image comes from the camera or the photo picker once the
 * camera and image-read permissions are granted, and goes through handleSelectedImage. That method
 * resets the earlier upload state and starts an upload when the device is online. The
 * upload-success observer fills imageIds and sets isImageUploaded, and submitData needs that flag
 * before it sends the polling request. The screen closes after the polling request succeeds or
 * after an offline save.
 */
package com.app.kunga.views.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.app.kunga.R
import com.app.kunga.base.BaseActivity
import com.app.kunga.databinding.ActivityAddListBinding
import com.app.kunga.viewmodels.BaseViewModel
import com.app.kunga.viewmodels.ImageViewModel
import com.app.kunga.viewmodels.RegisterViewModel
import com.app.kunga.viewmodels.UploadFormViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddListActivity : BaseActivity() {

    private lateinit var binding: ActivityAddListBinding
    /**
     * Built on first access from the application object, not through a view-model provider.
     */
    private val imageViewModel: ImageViewModel by lazy { ImageViewModel(application) }
    private val registerViewModel: RegisterViewModel by lazy { RegisterViewModel(application) }
    /**
     * The currently selected image; submitData stops while this is null.
     */
    private var capturedImageFile: File? = null
    /**
     * Camera target file, kept separate so a cancelled shot leaves capturedImageFile unchanged.
     */
    private var cameraImageFile: File? = null
    /**
     * Becomes true only when the upload observer fires, and handleSelectedImage sets it back to
     * false for each new image.
     */
    private var isImageUploaded = false
    /**
     * Cleared on every new selection, so ids from an earlier image are never sent with a later
     * one.
     */
    private val imageIds = ArrayList<Int>()
    private lateinit var uploadFormViewModel: UploadFormViewModel
    override fun getContentId(): Int = R.layout.activity_add_list

    override fun getViewModel(): BaseViewModel? = viewModel

    private var viewModel: BaseViewModel? = null

    override fun init() {
        // binding is lateinit, so it has to be set here before any click handler or image callback
        // touches its views.
        binding = ActivityAddListBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        uploadFormViewModel = UploadFormViewModel(application)

        binding.apply {
            headerToolbar.tvToolbarTitle.text = "Upload Dr Form"
            headerToolbar.toolbar.setNavigationOnClickListener { finish() }

            llImage.setOnClickListener {
                checkPermissionAndOpenPicker()
            }
            btnSubmit.setOnClickListener {
                submitData()
            }
        }
    }

    /**
     * Without an image nothing is submitted. Offline, the form is saved locally and the screen
     * closes; online, it stops until isImageUploaded is true, then sends the uploaded image ids
     * with the typed NRM and NUP counts.
     */
    private fun submitData() {

        // The title text is only used on the offline path; the online upload reads the same field
        // again in handleSelectedImage.
        val nrm = binding.etTitle.text.toString().trim()

        if (capturedImageFile == null) {
            toast("Please select image")
            return
        }
        if (isInternetAvailable(this)){
            if (!isImageUploaded){
                toast("Please wait, image uploading")
                return
            }
        } else {
            saveOffline(nrm)
            return
        }
        // For count fields of "12" and "abc", params gets polling_count_of_nrm = 12 and leaves out
        // the nup key, because toIntOrNull returns null for blank or non-numeric text.
        val params = hashMapOf<String, Any>("polling_result_image_ids" to imageIds)
        binding.etNrmParty.text.toString().trim().toIntOrNull()?.let { params["polling_count_of_nrm"] = it }
        binding.etNupCount.text.toString().trim().toIntOrNull()?.let { params["polling_count_of_nup"] = it }
        registerViewModel.addPollingData(params)
    }

    private fun saveOffline(nrm: String) {
        // One save per screen: a second tap before finish would store the form twice.
        binding.btnSubmit.isEnabled = false
        lifecycleScope.launch {
            uploadFormViewModel.saveOffline(
                nrm,
                capturedImageFile!!.absolutePath
            )
            toast("No internet, data saved offline")
            finish()
        }
    }

    override fun observeProperties() {
        // Each upload success adds its image id and unlocks online submission.
        imageViewModel.getOnUploadImageSuccess().observe(this) {
            imageIds.add(it.data.imageId)
            isImageUploaded = true
        }
        // The screen only closes once the server accepts the polling data.
        registerViewModel.onAddPollingDataSuccess.observe(this) { finish() }
    }

    // ================= IMAGE HANDLING =================

    private fun handleSelectedImage(file: File) {

        capturedImageFile = file
        // Reset before a new upload starts, so a submit tapped in between cannot send the previous
        // image's id.
        imageIds.clear()
        isImageUploaded = false

        binding.sivImage.visibility = View.VISIBLE
        binding.ivUploadIcon.visibility = View.GONE

        Glide.with(this).load(file).into(binding.sivImage)

        // Offline, no upload starts; submitData then saves the file path locally instead.
        if (isInternetAvailable(this)) imageViewModel.uploadProfileImage(file, binding.etTitle.text.toString().trim())
    }

    // ================= CAMERA =================

    private fun openCamera() {
        // Assigned before launch because the result callback reads this same file once the camera
        // has written to it. It becomes the selected image only then, so a cancelled shot keeps
        // the earlier one.
        cameraImageFile = createImageFile()
        val photoUri = FileProvider.getUriForFile(
            this,
            "${packageName}.provider",
            cameraImageFile!!
        )
        cameraLauncher.launch(photoUri)
    }

    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())

        // When this returns null, createTempFile falls back to the system temp directory.
        val storageDir =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // createTempFile adds a random part to the name, so two shots in the same second get
        // different files.
        return File.createTempFile(
            "IMG_$timeStamp",
            ".jpg",
            storageDir
        )
    }

    /**
     * Registered in a property initializer, so it is set up during construction, before the
     * activity starts, as the result API requires; success is false when the user cancels.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success && cameraImageFile != null) {
                handleSelectedImage(cameraImageFile!!)
            }
        }

    // ================= GALLERY =================

    private fun openGallery() {
        pickMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    private val pickMedia =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            uri ?: return@registerForActivityResult
            val file = copyUriToFile(uri)
            handleSelectedImage(file)
        }

    private fun copyUriToFile(uri: Uri): File {
        // The picked content is copied into app-private storage so a plain file path exists for
        // Glide, the upload and the offline save; a null stream throws here.
        val input = contentResolver.openInputStream(uri)!!
        val file = File(filesDir, "IMG_${System.currentTimeMillis()}.jpg")
        input.use { inp ->
            file.outputStream().use { out ->
                inp.copyTo(out)
            }
        }
        return file
    }

    // ================= PERMISSION =================

    private fun checkPermissionAndOpenPicker() {

        // Camera is always asked for; the read permission depends on the API level, with
        // READ_MEDIA_IMAGES from Android 13 and READ_EXTERNAL_STORAGE before.
        val permissions = mutableListOf(Manifest.permission.CAMERA)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val allGranted = permissions.all {
            checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }

        if (allGranted) {
            showPickerBottomSheet()
        } else {
            permissionLauncher.launch(permissions.toTypedArray())
        }
    }

    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.values.all { it }) {
                showPickerBottomSheet()
            } else {
                toast("Permission required")
            }
        }

    // ================= BOTTOM SHEET =================

    private fun showPickerBottomSheet() {

        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.show_picture_options_bottom_sheet, null)

        // Each option dismisses the sheet before launching, so the sheet is closed when the result
        // returns.
        view.findViewById<TextView>(R.id.tvCamera).setOnClickListener {
            dialog.dismiss()
            openCamera()
        }

        view.findViewById<TextView>(R.id.tvGallery).setOnClickListener {
            dialog.dismiss()
            openGallery()
        }

        dialog.setContentView(view)
        dialog.show()
    }


    private fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        // This checks only the network's transport type, not whether the network really reaches
        // the internet, and a network on any other transport counts as offline.
        val network = cm.activeNetwork ?: return false
        val cap = cm.getNetworkCapabilities(network) ?: return false
        return cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }


    private fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
