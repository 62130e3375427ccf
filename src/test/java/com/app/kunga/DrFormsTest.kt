/*
 * Robolectric tests of UploadDrFormActivity and AddListActivity, with forms stored in Room's
 * list_items table and images uploaded to Backend. Before each test the table is emptied on a
 * worker thread and camera and media permissions are granted. Forms are added offline through
 * addForm, which drives the add sheet and a picker callback, and rows reads the list back as
 * (district, state) pairs. After going online, a sync tap must upload the image, store Backend's
 * image id in image5ServerId and turn the row's state text to UPLOADED ON SERVER.
 */
package com.app.kunga

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.kunga.utils.AppDatabase
import com.app.kunga.viewmodels.ImageViewModel
import com.app.kunga.views.activities.AddListActivity
import com.app.kunga.views.activities.UploadDrFormActivity
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** DR forms kept in Room (list_items), listed and synced to the stand-in; AddListActivity's offline save. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFileImageDecoder::class])
class DrFormsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Getters rather than stored values, so each use goes through getDatabase for the current
     * application.
     */
    private val dao get() = AppDatabase.getDatabase(app).listItemDao()

    @Before
    fun emptyTableAndGrantedPermissions() {
        // The value is discarded; the read is kept for what Backend does when first used, before
        // any request.
        Backend.url
        // Room refuses clearAllTables on the main thread, so it runs on a new thread and join
        // waits until the table is empty.
        Thread { AppDatabase.getDatabase(app).clearAllTables() }.apply { start(); join() }
        shadowOf(app).grantPermissions(CAMERA, READ_MEDIA_IMAGES)
    }

    @Test
    fun formsSavedOfflineAreListedKeptAndSyncedWithTheirDistricts() {
        setOnline(false)
        val first = Robolectric.buildActivity(UploadDrFormActivity::class.java).setup()
        // An empty table shows tvNoData; waiting for it ensures the first load finished before
        // forms are added.
        waitUntil { first.get().findViewById<View>(R.id.tvNoData).isShown }
        val north = "Gulu ${System.nanoTime()}"
        val west = "Hoima ${System.nanoTime()}"
        addForm(first.get(), north) { fromGallery(it, jpeg(Color.RED)) }
        // Only the first offline save's toast is asserted; the second form is added the same way.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        addForm(first.get(), west) { fromCamera(it) }
        // Destroying the first screen means the rows the next screen shows must come from Room.
        first.pause().stop().destroy()

        val screen = Robolectric.buildActivity(UploadDrFormActivity::class.java).setup().get()
        // Newest first: west was added second but is listed above north.
        val saved = listOf("District : $west" to "SAVED LOCALLY", "District : $north" to "SAVED LOCALLY")
        waitUntil { rows(screen) == saved }
        assertTrue(!screen.findViewById<View>(R.id.tvNoData).isShown)

        setOnline(true)
        screen.findViewById<View>(R.id.tvSyncData).performClick()
        // Each row's image5ServerId must equal the id Backend recorded for that row's district, so
        // ids swapped between rows fail; the null check stops a missing server entry from matching
        // a null id.
        waitUntil { runBlocking { dao.getAll() }.all { it.image5ServerId != null && it.image5ServerId == serverId(it.districtName) } }
        waitUntil { rows(screen) == saved.map { it.first to "UPLOADED ON SERVER" } }
        for (row in runBlocking { dao.getAll() }) {
            assertEquals(serverId(row.districtName), row.image5ServerId)
            val image = images().single { it["district"].asString == row.districtName }
            val bytes = File(Backend.dataDir, "files/" + image["file"].asString).readBytes()
            // FF D8 is the JPEG start-of-image marker, so each stored upload must begin as a JPEG
            // file.
            assertEquals(0xFF.toByte() to 0xD8.toByte(), bytes[0] to bytes[1])
        }
    }

    @Test
    fun submitAsksForTheDistrictFirstThenTheImageEvenAfterAnEarlierForm() {
        setOnline(false)
        val screen = Robolectric.buildActivity(UploadDrFormActivity::class.java).setup().get()
        addForm(screen, "Tororo ${System.nanoTime()}") { fromGallery(it, jpeg(Color.GRAY)) }
        // A sheet opened after a saved form must start empty: submit asks for the district first,
        // then still asks for an image.
        screen.findViewById<View>(R.id.ivAddList).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Enter district name", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.etTitle).setText("Mbale")
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast())
        // Only the earlier form is stored; neither refused submit adds a row.
        assertEquals(1, runBlocking { dao.getAll() }.size)
    }

    @Test
    fun aPickThatCannotBeReadOrIsNoImageIsRefused() {
        // With invalid image data disallowed, BitmapFactory no longer returns a bitmap for bytes
        // it cannot decode, so the text file fails like a real non-image.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val screen = Robolectric.buildActivity(UploadDrFormActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.ivAddList).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Two kinds of bad pick: gone.jpg is never written and cannot be opened, notes.txt exists
        // but holds text.
        for (picked in listOf(File(app.cacheDir, "gone.jpg"), File(app.cacheDir, "notes.txt").apply { writeText("not an image") })) {
            // Clearing toasts stops the previous pick's message from satisfying this pick's wait.
            ShadowToast.reset()
            sheet.findViewById<View>(R.id.llImage).performClick()
            fromGallery(screen, Uri.fromFile(picked))
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Could not read the image", ShadowToast.getTextOfLatestToast())
        }
        sheet.findViewById<EditText>(R.id.etTitle).setText("Mbale")
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        // Neither refused pick counts as an image.
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun imageAsksForCameraAndMediaPermissionsFirst() {
        // Denied first, so tapping the image area must ask for both permissions.
        shadowOf(app).denyPermissions(CAMERA, READ_MEDIA_IMAGES)
        // Two rounds: media is denied in the first and granted in the second, while camera is
        // granted in both.
        for (answer in listOf(PERMISSION_DENIED, PERMISSION_GRANTED)) {
            val screen = Robolectric.buildActivity(UploadDrFormActivity::class.java).setup().get()
            screen.findViewById<View>(R.id.ivAddList).performClick()
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<View>(R.id.llImage).performClick()
            val asked = shadowOf(screen).lastRequestedPermission
            assertEquals(listOf(CAMERA, READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
            // While the request is pending no new dialog opens over the add sheet.
            assertSame(sheet, ShadowDialog.getLatestDialog())
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, answer))
            if (answer == PERMISSION_DENIED) assertEquals("Permission required", ShadowToast.getTextOfLatestToast())
            // On denial the add sheet stays the latest dialog; on grant a new dialog opens over
            // it.
            assertEquals(answer == PERMISSION_DENIED, ShadowDialog.getLatestDialog() === sheet)
        }
        // After the granted round the latest dialog offers the gallery choice.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery).isShown)
    }

    @Test
    fun rowSyncButtonUploadsThatRowOnly() {
        setOnline(false)
        val screen = Robolectric.buildActivity(UploadDrFormActivity::class.java).setup().get()
        val older = "Lira ${System.nanoTime()}"
        val newer = "Arua ${System.nanoTime()}"
        addForm(screen, older) { fromGallery(it, jpeg(Color.GREEN)) }
        addForm(screen, newer) { fromGallery(it, jpeg(Color.BLUE)) }
        waitUntil { rows(screen).size == 2 }

        setOnline(true)
        // Child 1 is the second row, the older form, since newer forms are listed first.
        screen.findViewById<RecyclerView>(R.id.rvForm).getChildAt(1).findViewById<View>(R.id.tvSyncData).performClick()
        // Waits for both the server entry and the row's new state, as the list updates after the
        // upload.
        waitUntil { serverId(older) != null && rows(screen)[1].second == "UPLOADED ON SERVER" }
        assertEquals(listOf("District : $newer" to "SAVED LOCALLY", "District : $older" to "UPLOADED ON SERVER"), rows(screen))
        assertEquals(null, serverId(newer))
        // The test relies on getAll giving the same order as the screen, so index 1 is the older
        // form.
        assertEquals(serverId(older), runBlocking { dao.getAll() }[1].image5ServerId)
    }

    @Test
    fun failedUploadKeepsTheFormPendingUntilASyncSucceeds() {
        setOnline(false)
        val screen = Robolectric.buildActivity(UploadDrFormActivity::class.java).setup().get()
        val district = "Masaka ${System.nanoTime()}"
        addForm(screen, district) { fromGallery(it, jpeg(Color.MAGENTA)) }

        setOnline(true)
        // ServerSocket(0) takes a free port and closes it at once, so nothing listens there and
        // each upload fails; RestClient reads kunga.base_url on each request, so the change
        // applies immediately.
        System.setProperty("kunga.base_url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        try {
            screen.findViewById<View>(R.id.tvSyncData).performClick()
            val messages = ViewModelProvider(screen)[ImageViewModel::class.java].getOnGetMessage()
            // Advancing the main looper five seconds per round lets scheduled main-thread work run
            // without waiting in real time.
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); messages.value != null }
            assertEquals("Failed to upload after 3 attempts", messages.value)
        } finally {
            // Restored in finally, so later requests reach Backend even when an assertion above
            // fails.
            System.setProperty("kunga.base_url", Backend.url)
        }
        // The failed upload leaves the row pending.
        assertEquals(listOf("District : $district" to "SAVED LOCALLY"), rows(screen))

        val reopened = Robolectric.buildActivity(UploadDrFormActivity::class.java).setup().get()
        // With the working URL back, reopening the screen ends with the row uploaded without any
        // tap on sync.
        waitUntil { rows(reopened) == listOf("District : $district" to "UPLOADED ON SERVER") }
        assertEquals(serverId(district), runBlocking { dao.getAll() }.single().image5ServerId)
    }

    @Test
    fun addListOfflineSubmitSavesTheFormInRoomAndCloses() {
        setOnline(false)
        val screen = Robolectric.buildActivity(AddListActivity::class.java).setup().get()
        val district = "Kasese ${System.nanoTime()}"
        screen.findViewById<View>(R.id.llImage).performClick()
        fromGallery(screen, jpeg(Color.YELLOW))
        // A camera opened afterwards and cancelled keeps the picked image.
        screen.findViewById<View>(R.id.llImage).performClick()
        fromCamera(screen, taken = false)
        screen.findViewById<EditText>(R.id.etTitle).setText(district)
        screen.findViewById<View>(R.id.btnSubmit).performClick()

        // Offline submit must close the activity; the toast is checked once it is finishing.
        waitUntil { screen.isFinishing }
        assertEquals("No internet, data saved offline", ShadowToast.getTextOfLatestToast())
        val row = runBlocking { dao.getAll() }.single()
        // The row keeps the typed district and a sync status of pending.
        assertEquals(district to 0, row.districtName to row.syncStatus)
        // The row's localImagePath must name a non-empty file on the device.
        assertTrue(File(row.localImagePath).length() > 0)
    }

    /** Opens the add sheet, picks an image through [pick] (the picker sheet is open), types the district and submits. */
    private fun addForm(screen: Activity, district: String, pick: (Activity) -> Unit) {
        screen.findViewById<View>(R.id.ivAddList).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.llImage).performClick()
        pick(screen)
        // sivImage shows once the pick has been handled, so the district is typed only after that.
        waitUntil { sheet.findViewById<View>(R.id.sivImage).isShown }
        sheet.findViewById<EditText>(R.id.etTitle).setText(district)
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        // Waiting for the sheet to close lets a following addForm open a fresh sheet.
        waitUntil { !sheet.isShowing }
    }

    private fun fromGallery(screen: Activity, picked: Uri) {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery).performClick()
        // The latest activity started for a result must be the system photo picker, whose action
        // is ACTION_PICK_IMAGES.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.action)
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
    }

    private fun jpeg(color: Int): Uri =
        Uri.fromFile(File(app.cacheDir, "picked-${System.nanoTime()}.jpg").apply { outputStream().use { writeJpeg(color, it) } })

    /** The list as shown: (district text, state text) of each row. */
    private fun rows(screen: Activity): List<Pair<String, String>> {
        val list = screen.findViewById<RecyclerView>(R.id.rvForm)
        // RecyclerView creates child rows only when laid out, so measuring and laying it out at
        // 1080 by 4000 pixels makes rows present before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Children are read in screen order, so the pairs follow the list from top to bottom.
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tvDistrictName).text.toString() to it.findViewById<TextView>(R.id.tvSaved).text.toString()
        }
    }

    private fun images() = Backend.state()["images"].asJsonArray.map { it.asJsonObject }

    /**
     * null when no image carries the district, as for a form not yet uploaded.
     */
    private fun serverId(district: String): Int? = images().singleOrNull { it["district"].asString == district }?.get("id")?.asInt
}
