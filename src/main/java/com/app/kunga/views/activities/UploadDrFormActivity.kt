/*
 * Lets the user record a district name with a photo, stores each record locally and uploads
 * pending records to a server. The add button opens a form sheet. Tapping its image area checks
 * camera and media permissions, then offers a camera or gallery choice. The chosen image is copied
 * into app storage, recompressed to JPEG and kept in selectedImageFile until submit saves the
 * record offline and starts a sync. Sync checks connectivity, then hands
 * UploadFormViewModel.syncPending a callback that uploads through retryUpload. Observers keep the
 * list in step with the stored items and reload it after each successful image upload.
 */
package com.app.kunga.views.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.app.kunga.R
import com.app.kunga.databinding.ActivityUploadDrFormBinding
import com.app.kunga.viewmodels.ImageViewModel
import com.app.kunga.viewmodels.UploadFormViewModel
import com.app.kunga.views.adapters.OnUploadedFormClick
import com.app.kunga.views.adapters.UploadFormAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadDrFormActivity : AppCompatActivity(), OnUploadedFormClick {

    private lateinit var binding: ActivityUploadDrFormBinding
    lateinit var uploadFormViewModel: UploadFormViewModel
    var districtName = ""
    /**
     * Cleared and refilled on each upload response, so it holds at most the one id from the latest
     * response.
     */
    private val imageIds = mutableListOf<Int>()
    private lateinit var imageViewModel: ImageViewModel

    private lateinit var adapter: UploadFormAdapter

    /**
     * Replaced each time the form sheet opens; the submit handler dismisses whichever sheet is
     * current.
     */
    var uploadFormDialog: Dialog? = null

    /**
     * Compressed JPEG for the form that is open; null until an image is picked, and submit is
     * refused while it is null.
     */
    var selectedImageFile: File? = null

    /**
     * Kept because TakePicture only reports success, so the photo has to be read back from the URI
     * the camera was given.
     */
    private var capturedImageUri: Uri? = null

    /**
     * Views of the current form sheet, held so the asynchronous image handler can show the
     * preview; they are reassigned with every new sheet.
     */
    private var bottomSheetImageView: ShapeableImageView? = null
    private var bottomSheetUploadIcon: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadDrFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: setupUI creates the adapter and setupViewModels fills the lateinit view
        // models, and both must exist before observeData registers observers that use them. A
        // first sync is then attempted on launch.
        setupUI()
        setupViewModels()
        observeData()
        syncPendingData()
    }


    // -------------------------
    // UI SETUP
    // -------------------------
    private fun setupUI() {
        binding.headerToolbar.tvToolbarTitle.text = "Upload Dr Form"
        binding.headerToolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.headerToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }

        adapter = UploadFormAdapter(this)
        binding.rvForm.adapter = adapter

        binding.ivAddList.setOnClickListener { showUploadFormBottomSheet() }
        binding.tvSyncData.setOnClickListener { syncPendingData() }
    }


    // -------------------------
    // VIEWMODELS
    // -------------------------
    private fun setupViewModels() {
        uploadFormViewModel = ViewModelProvider(this)[UploadFormViewModel::class.java]

        imageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]

        // Fills the items LiveData that observeData feeds to the adapter.
        uploadFormViewModel.loadItems()
    }


    // -------------------------
    // OBSERVERS
    // -------------------------
    private fun observeData() {
        uploadFormViewModel.items.observe(this) { list ->
            adapter.submitList(list)
            // The empty-state text shows only while the list has no items.
            binding.tvNoData.isVisible = list.isEmpty()
        }


        imageViewModel.getOnUploadImageSuccess().observe(this) { response ->

            if (response == null) return@observe

            imageIds.clear()
            imageIds.add(response.data.imageId)

            lifecycleScope.launch {
                // ImageViewModel has already marked the uploaded row by its local id, so the list
                // is only refreshed here.
                uploadFormViewModel.loadItems()
            }

            toast("Uploaded on server")
        }
    }




    // -------------------------
    // IMAGE HANDLING
    // -------------------------

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // Reads the photo back from the URI that openCamera created; a failed or cancelled
                // capture only shows a toast.
                capturedImageUri?.let { handleSelectedImage(it) }
            } else {
                toast("Camera cancelled")
            }
        }

    /**
     * Photo picker used from Android 13 on; a null URI means the user closed it without choosing.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { handleSelectedImage(it) }
        }

    /**
     * Fallback picker below Android 13, where the chosen image URI arrives in the result intent's
     * data.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { handleSelectedImage(it) }
            }
        }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted = permissions.all { it.value }
            // Every requested permission must be granted; a single denial shows a toast and no
            // chooser.
            if (granted) showPickerBottomSheet() else toast("Permission required")
        }

    /**
     * The copy and the compression run on the IO dispatcher, while the preview update runs in
     * lifecycleScope on the main thread. CancellationException is rethrown so that leaving the
     * screen cancels the coroutine rather than reporting a read error.
     */
    private fun handleSelectedImage(uri: Uri) {

        lifecycleScope.launch {

            // A pick that can't be read or decoded is refused, and the earlier image stays.
            val compressedFile = try {
                val originalFile = withContext(Dispatchers.IO) { copyPickerUriToFile(uri) }

                compressImage(originalFile)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                toast("Could not read the image")
                return@launch
            }

            // Save compressed file for upload
            selectedImageFile = compressedFile

            bottomSheetImageView?.isVisible = true
            bottomSheetUploadIcon?.isVisible = false
            bottomSheetImageView?.setImageURI(Uri.fromFile(compressedFile))

            toast("Image selected. Now submit form")
        }
    }

    /**
     * Decodes the whole file to a Bitmap, then writes it as JPEG at quality 70 to a new
     * time-stamped file in filesDir. If decoding returns null, an IOException is thrown and
     * handleSelectedImage refuses the pick.
     */
    private suspend fun compressImage(file: File): File =
        withContext(Dispatchers.IO) {

            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                ?: throw IOException("Not an image: $file")

            val compressedFile = File(
                filesDir,
                "IMG_COMP_${System.currentTimeMillis()}.jpg"
            )

            compressedFile.outputStream().use { out ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    70, // 70% quality
                    out
                )
            }

            return@withContext compressedFile
        }

    /**
     * Only an exception counts as a failure, and the first call that returns normally ends the
     * loop. With the default of 3, there are at most three calls, each failure is followed by a
     * 3-second wait (up to 9 seconds in all), and then it gives up with only log output.
     */
    private suspend fun retryUpload(
        file: File,
        districtName: String,
        localId: Int,
        retries: Int = 3
    ) {
        // Connectivity is checked once here for each record, before any attempt.
        if (!isInternetAvailable(this)) {
            Log.d("UploadRetry", "No internet, skip upload for $localId")
            return
        }

        var attempt = 0
        while (attempt < retries) {
            try {
                imageViewModel.uploadProfileImage(file, districtName, localId)
                return // success
            } catch (e: Exception) {
                attempt++
                Log.d("UploadRetry", "Retry #$attempt failed for localId=$localId")

                delay(3000)
            }
        }
    }


    private fun copyPickerUriToFile(uri: Uri): File {
        // A URI that can't be opened throws here, and handleSelectedImage refuses the pick.
        val input = contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("Cannot open input stream")

        // Named by the current time in milliseconds, so each pick gets a new file in filesDir.
        val file = File(filesDir, "IMG_${System.currentTimeMillis()}.jpg")

        input.use { file.outputStream().use { out -> it.copyTo(out) } }
        return file
    }

    /**
     * The image file is created first so the camera has a target, and FileProvider turns it into a
     * content URI whose authority is the package name plus ".provider".
     */
    private fun openCamera() {
        val file = createImageFile()
        capturedImageUri = FileProvider.getUriForFile(
            this,
            "$packageName.provider",
            file
        )
        capturedImageUri?.let { cameraLauncher.launch(it) }
    }

    private fun createImageFile(): File {
        // createTempFile adds its own digits between this prefix and ".jpg", so two photos taken
        // in the same second still get distinct files.
        val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("IMG_$time", ".jpg", dir)
    }

    private fun openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMedia.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            galleryLauncher.launch(
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
            )
        }
    }

    private fun checkPermissionAndOpenPicker() {

        // CAMERA is always requested, together with READ_MEDIA_IMAGES from Android 13 on or
        // READ_EXTERNAL_STORAGE below it.
        val permissions = mutableListOf(Manifest.permission.CAMERA)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val granted = permissions.all {
            checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }

        if (granted) {
            showPickerBottomSheet()
        } else {
            permissionLauncher.launch(permissions.toTypedArray())
        }
    }


    private fun showPickerBottomSheet() {
        // The chooser is dismissed before the camera or gallery is launched, so it does not stay
        // open behind them.
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.show_picture_options_bottom_sheet, null)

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

    // -------------------------
    // SYNC
    // -------------------------
    fun syncPendingData() {

        // Shows a toast and stops when offline; retryUpload still repeats the check for each
        // record it is given.
        if (!isInternetAvailable(this)) {
            toast("No internet connection")
            return
        }

        lifecycleScope.launch {
            // The callback receives file, localId and districtName in that order, and passes them
            // to retryUpload in its own order.
            uploadFormViewModel.syncPending { file, localId, districtName ->
                retryUpload(file, districtName, localId)
            }
        }
    }

    private fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val cap = cm.getNetworkCapabilities(network) ?: return false

        // Only Wi-Fi or cellular transport counts as online, so a network with only another
        // transport, such as Ethernet, returns false.
        return cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }


    private fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()


    /**
     * Manual sync for one list row: the district name comes from the item in the current list
     * whose id equals localId.
     */
    override fun onSyncDataClick(localId: Int, imagePath: String) {
        val file = File(imagePath)
        // A record whose image file is gone is logged and skipped, with no upload attempt.
        if (!file.exists()) {
            Log.e("UPLOAD", "File missing: $localId --- $imagePath")
            return
        }
        lifecycleScope.launch {
            retryUpload(file, uploadFormViewModel.items.value!!.first { it.id == localId }.districtName, localId)
        }
    }


    // -------------------------
    // BOTTOM SHEET
    // -------------------------
    private fun showUploadFormBottomSheet() {
        // A new dialog replaces the previous reference each time the sheet is opened, and the
        // image picked for an earlier form is not carried over.
        uploadFormDialog = BottomSheetDialog(this, R.style.BottomSheetDialogStyle)
        // Reset so that an image picked for an earlier form cannot be submitted with this one.
        selectedImageFile = null

        val view = layoutInflater.inflate(R.layout.activity_add_list, null)

        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        val llImage = view.findViewById<LinearLayout>(R.id.llImage)
        val etTitle = view.findViewById<EditText>(R.id.etTitle)

        // Stored in fields because handleSelectedImage fills the preview later, from its
        // coroutine.
        bottomSheetImageView = view.findViewById(R.id.sivImage)
        bottomSheetUploadIcon = view.findViewById(R.id.ivUploadIcon)

        llImage.setOnClickListener { checkPermissionAndOpenPicker() }

        btnSubmit.setOnClickListener {

            // Trimmed, so input made only of spaces counts as empty and is refused.
            val districtName = etTitle.text.toString().trim()

            if (districtName.isEmpty()) {
                toast("Enter district name")
                return@setOnClickListener
            }

            if (selectedImageFile == null) {
                toast("Please select image")
                return@setOnClickListener
            }

            // Save offline
            lifecycleScope.launch {
                // Saved before the sync starts, so the new record is among the pending items that
                // the sync picks up; the sheet closes only after both calls.
                uploadFormViewModel.saveOffline(districtName, selectedImageFile!!.absolutePath)
                syncPendingData()
                uploadFormDialog?.dismiss()
            }
        }

        uploadFormDialog?.setCancelable(true)
        uploadFormDialog?.setContentView(view)
        uploadFormDialog?.show()
    }
}
