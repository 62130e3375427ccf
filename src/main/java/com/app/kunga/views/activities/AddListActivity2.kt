/*
 * Lets the user attach one or more images and two optional vote counts, then submit them as
 * polling data. Tapping the image area asks for camera permission, and on API 29 or lower also for
 * storage permissions, before a bottom sheet offers camera or gallery. Either way the chosen image
 * is previewed, copied into the cache and uploaded through ImageViewModel, and each upload success
 * appends the returned id to imageIds. Submit goes ahead only once imageIds is non-empty, sends
 * the ids and counts through RegisterViewModel, and closes the screen on success.
 */
package com.app.kunga.views.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.app.kunga.R
import com.app.kunga.base.BaseActivity
import com.app.kunga.databinding.ActivityAddListBinding
import com.app.kunga.viewmodels.BaseViewModel
import com.app.kunga.viewmodels.ImageViewModel
import com.app.kunga.viewmodels.RegisterViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddListActivity2 : BaseActivity() {

    private lateinit var binding: ActivityAddListBinding
    private val mImageViewModel by lazy { ImageViewModel(application) }
    private val mRegistrationViewModel by lazy { RegisterViewModel(application) }
    /**
     * Each successful upload appends one id, so several images can be attached even though the
     * preview shows only the latest.
     */
    private val imageIds = arrayListOf<Int>()
    /**
     * Set in openCamera before the capture starts and read back in onActivityResult, because the
     * photo is located through this Uri rather than through the result Intent.
     */
    private var capturedImageUri: Uri? = null

    override fun getContentId(): Int {
        return R.layout.activity_add_list
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun init() {
        binding = ActivityAddListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.headerToolbar.tvToolbarTitle.text = "Upload Dr Form"
        binding.headerToolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.headerToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.llImage.setOnClickListener { openImagePicker() }

        // A blank or non-numeric count parses to null and its key is left out: "12 " becomes 12,
        // while "abc" sends no polling_count_of_nup at all. Only the image list is required.
        binding.btnSubmit.setOnClickListener {
            val nup = binding.etNupCount.text.toString().trim().toIntOrNull()
            val nrmParty = binding.etNrmParty.text.toString().trim().toIntOrNull()
            if (validationDetails()) {
                val params = HashMap<String, Any>()
                params["polling_result_image_ids"] = imageIds
                nrmParty?.let { params["polling_count_of_nrm"] = it }
                nup?.let { params["polling_count_of_nup"] = it }
                mRegistrationViewModel.addPollingData(params)
            }
        }
    }

    override fun observeProperties() {
        // Adding the id here is what later lets validationDetails pass.
        mImageViewModel.getOnUploadImageSuccess().observe(this) { imageIds.add(it.data.imageId) }
        mRegistrationViewModel.onAddPollingDataSuccess.observe(this) { onBackPressed() }
        mRegistrationViewModel.onGetMessage.observe(this) { showSuccessToast(it) }

        // Both view models drive the same loader view, so whichever emitted last decides whether
        // it shows.
        mImageViewModel.isShowLoader.observe(this) { binding.loader.root.visibility = if (it) View.VISIBLE else View.GONE }
        mRegistrationViewModel.isShowLoader.observe(this) { binding.loader.root.visibility = if (it) View.VISIBLE else View.GONE }
    }

    /**
     * Fails with an error toast until at least one upload has succeeded; the typed counts are not
     * checked.
     */
    private fun validationDetails(): Boolean {
        return when {
            imageIds.isEmpty() -> {
                showErrorToast(getString(R.string.empty_image))
                false
            }
            else -> true
        }
    }

    /**
     * Launchers are property initializers so they are registered before the activity starts, as
     * the activity result API requires. On API 29 or lower, a granted camera permission leads on
     * to the storage request; on newer versions the sheet opens straight away.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                requestStoragePermissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            } else {
                showImagePickerBottomSheet()
            }
        } else {
            showErrorToast(getString(R.string.camera_permission_denied))
        }
    }

    /**
     * Both permissions must be granted; if either is refused or missing from the map, the sheet
     * stays closed and a toast is shown.
     */
    private val requestStoragePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true && permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
            showImagePickerBottomSheet()
        } else {
            Toast.makeText(this, getString(R.string.storage_permissions_denied), Toast.LENGTH_SHORT).show()
        }
    }

    private fun openImagePicker() {
        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Each option dismisses the sheet before starting its action.
     */
    private fun showImagePickerBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        val bottomSheetView = layoutInflater.inflate(R.layout.show_picture_options_bottom_sheet, null)
        bottomSheetView.findViewById<TextView>(R.id.tvCamera).setOnClickListener {
            bottomSheetDialog.dismiss()
            openCamera()
        }
        bottomSheetView.findViewById<TextView>(R.id.tvGallery).setOnClickListener {
            bottomSheetDialog.dismiss()
            openGalleryPicker()
        }
        bottomSheetView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
    }

    /**
     * The FileProvider Uri of a new file is passed as EXTRA_OUTPUT, so the camera writes the full
     * image there. If file creation throws IOException, it is only printed and no camera opens.
     */
    private fun openCamera() {
        try {
            val imageFile = createImageFile()
            imageFile?.let {
                val photoURI = FileProvider.getUriForFile(this, "$packageName.provider", it)
                capturedImageUri = photoURI // Store the captured image URI
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                }
                @Suppress("DEPRECATION")
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * The file name is the current time plus the random digits that createTempFile inserts, so two
     * captures in the same second still get distinct files. If the external Pictures folder is
     * unavailable, createTempFile uses the system temp directory.
     */
    private fun createImageFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Receives null when the photo picker is closed without a choice, which is only logged.
     */
    private val pickSingleMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uriResult ->
        try {
            if (uriResult != null) {
                uploadImageDirect(uriResult)
            } else {
                Log.d("TAG_GALLERY", "No image selected")
            }
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
    }

    private fun openGalleryPicker() {
        // Use the system photo picker on API 31+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pickSingleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            // Below API 31, an ACTION_PICK intent for any image is used; if no app handles it, the
            // exception is printed and nothing else happens.
            try {
                val galleryIntent = Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
                imagePickerResult.launch(galleryIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only RESULT_OK with a data Uri leads to an upload.
     */
    private val imagePickerResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            try {
                val imageUri = result.data?.data
                if (imageUri != null) {
                    uploadImageDirect(imageUri)
                } else {
                    Log.d("TAG_GALLERY", "No image selected")
                }
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
            }
        } else {
            Log.d("TAG_GALLERY", "Image selection was not successful")
        }
    }

    /**
     * The copy in uriToFile finishes before the upload call, and the title sent is whatever the
     * field holds at that moment.
     */
    private fun uploadImageDirect(uri: Uri) {
        // Shows a preview first, then copies the content into the cache and uploads the copy.
        Glide.with(this).load(uri).into(binding.sivImage)

        // Copy the picked image into a cache file and upload it with the district name
        mImageViewModel.uploadProfileImage(uriToFile(uri), binding.etTitle.text.toString().trim())
    }

    // Copies the content behind the Uri into a new file in the cache directory
    private fun uriToFile(uri: Uri): File {
        val inputStream = contentResolver.openInputStream(uri)
        // The millisecond timestamp keeps successive copies apart in cacheDir, which the system
        // may clear.
        val tempFile = File(cacheDir, "upload_${System.currentTimeMillis()}.jpg")

        inputStream.use { input ->
            tempFile.outputStream().use { output ->
                input?.copyTo(output)
            }
        }
        return tempFile
    }

    /**
     * Only the camera capture from openCamera arrives here; picker results go to their registered
     * launchers.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera has written its photo to capturedImageUri; it is uploaded as a picked image is.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) capturedImageUri?.let { uploadImageDirect(it) }
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            UCrop.getOutput(data)?.let { uri ->
                File(uri.path ?: "")
            }
        }
    }

    companion object {
        private const val REQUEST_GALLERY_IMAGE = 500
        private const val REQUEST_IMAGE_CAPTURE = 600
    }
}
