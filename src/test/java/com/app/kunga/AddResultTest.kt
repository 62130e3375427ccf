/*
 * Robolectric tests of AddListActivity and AddListActivity2 against Backend. Each test signs in,
 * grants permissions, types a district and two counts, attaches an image, and submits once before
 * the upload's reply, which must be refused with a toast. submitOnceUploaded then taps until a tap
 * is accepted and waits for the screen to finish. The last entry of Backend's results is checked
 * for the image id that Backend's images list holds for the district, and for the counts as
 * strings.
 */
package com.app.kunga

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.kunga.views.activities.AddListActivity
import com.app.kunga.views.activities.AddListActivity2
import com.app.kunga.views.activities.HomePageActivity2
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Online, the picked or photographed image is uploaded with its district and submit adds a polling result. */
@RunWith(RobolectricTestRunner::class)
class AddResultTest {

    @Test
    fun addListUploadsThePickedImageAndItsResultShowsAtHome() {
        signIn("supervisor@example.com", "super123")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val add = Robolectric.buildActivity(AddListActivity::class.java).setup().get()
        // The nanoTime suffix keeps the district unique, so imageId's single finds exactly this
        // test's image even when Backend's state holds other images.
        val district = "Kampala ${System.nanoTime()}"
        add.findViewById<EditText>(R.id.etTitle).setText(district)
        add.findViewById<EditText>(R.id.etNrmParty).setText("412")
        add.findViewById<EditText>(R.id.etNupCount).setText("397")
        pickFromGallery(add)

        // The upload's reply has not come yet.
        add.findViewById<View>(R.id.btnSubmit).performClick()
        // AddListActivity's refusal is this literal text, while AddListActivity2 uses the
        // empty_image string.
        assertEquals("Please wait, image uploading", ShadowToast.getTextOfLatestToast())
        submitOnceUploaded(add)

        val result = lastResult()
        // Exactly one image id is sent, and it must be the one Backend stored for this district.
        assertEquals(listOf(imageId(district)), result["image_ids"].asJsonArray.map { it.asInt })
        // The station is never typed in the test, so 2 is a value the activity supplies itself.
        assertEquals(2, result["station"].asInt)
        assertEquals("412" to "397", result["nrm"].asString to result["nup"].asString)
        val home = Robolectric.buildActivity(HomePageActivity2::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rvList)
        // The list fills asynchronously, so the test waits for at least one row before reading it.
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals("Kololo Secondary School", row(list).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun addList2UploadsTheCameraPhotoAndSendsItsIdWithTheCounts() {
        signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val add = Robolectric.buildActivity(AddListActivity2::class.java).setup().get()
        val district = "Wakiso ${System.nanoTime()}"
        // nanoTime modulo 100000 varies the counts between runs and keeps them below 100000; e.g.
        // a time ending in 1234567 gives nrm 34567 and nup 34568. nup is nrm plus one, so swapped
        // fields would fail.
        val nrm = (System.nanoTime() % 100000).toInt()
        add.findViewById<EditText>(R.id.etTitle).setText(district)
        add.findViewById<EditText>(R.id.etNrmParty).setText("$nrm")
        add.findViewById<EditText>(R.id.etNupCount).setText("${nrm + 1}")
        add.findViewById<View>(R.id.llImage).performClick()
        // Idling the main looper runs the work the click posted before fromCamera is called.
        shadowOf(Looper.getMainLooper()).idle()
        fromCamera(add)

        // No image id yet: nothing is sent.
        add.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(add.getString(R.string.empty_image), ShadowToast.getTextOfLatestToast())
        submitOnceUploaded(add)

        val result = lastResult()
        assertEquals(listOf(imageId(district)), result["image_ids"].asJsonArray.map { it.asInt })
        assertEquals("$nrm", result["nrm"].asString)
        assertEquals("${nrm + 1}", result["nup"].asString)
    }

    /** Opens the picker sheet, chooses the gallery and returns a picture from the system photo picker. */
    private fun pickFromGallery(activity: Activity) {
        activity.findViewById<View>(R.id.llImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvGallery).performClick()
        // The photo picker request is the activity last started for a result; receiveResult
        // answers it as the picker would, with a file URI from imageFile.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(imageFile())))
    }

    /** Taps submit until a tap no longer toasts (the upload's reply has come), then waits for the screen to close. */
    private fun submitOnceUploaded(activity: Activity) {
        // A refused tap adds a toast, so the counts differ and waitUntil tries again; the
        // condition holds only on a tap that raises no toast.
        waitUntil {
            val toasts = ShadowToast.shownToastCount()
            activity.findViewById<View>(R.id.btnSubmit).performClick()
            ShadowToast.shownToastCount() == toasts
        }
        // Waiting for the finish means lastResult reads Backend's state only after the screen has
        // closed.
        waitUntil { activity.isFinishing }
    }

    /**
     * single throws when no image, or more than one, carries this district.
     */
    private fun imageId(district: String) =
        Backend.state().getAsJsonArray("images").map { it.asJsonObject }.single { it["district"].asString == district }["id"].asInt

    /**
     * The last entry of results is taken as the one this test submitted.
     */
    private fun lastResult(): JsonObject = Backend.state().getAsJsonArray("results").last().asJsonObject
}
