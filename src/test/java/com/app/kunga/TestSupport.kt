package com.app.kunga

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.OutputStream
import java.nio.file.Files
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The backend stand-in (stubs/backend/server.py), started once for the test run on a free port of
 * this machine, with its own data folder; the app is pointed at it through kunga.base_url.
 */
object Backend {
    val dataDir: File = Files.createTempDirectory("kunga-backend").toFile()
    val url: String

    init {
        val process = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0", "--data", dataDir.path)
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start()
        val port = process.inputStream.bufferedReader().readLine().substringAfter("listening on ").trim()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        url = "http://127.0.0.1:$port/"
        System.setProperty("kunga.base_url", url)
    }

    /** The stand-in's state file: users, tokens, images (uploads with their district), results. */
    fun state(): JsonObject = JsonParser().parse(File(dataDir, "state.json").readText()).asJsonObject
}

/** Runs the main looper until [done] holds, giving calls on other threads time; fails after 15 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** Online is a Wi-Fi network, as the app's checks want; offline is no active network. */
fun setOnline(online: Boolean) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(cm).setDefaultNetworkActive(online)
    if (online) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }
}

/** Observes forever; the returned function gives the latest value, null before any. */
fun <T> androidx.lifecycle.LiveData<T>.latest(): () -> T? {
    var value: T? = null
    observeForever { value = it }
    return { value }
}

/** "access" or "refresh" while the stand-in holds [token], else null. */
fun tokenKind(token: String): String? =
    Backend.state().getAsJsonObject("tokens").getAsJsonObject(token)?.get("kind")?.asString

/** Signs [email] in through the app's own RegisterViewModel.login, online, keeping the tokens as LoginActivity does. */
fun signIn(email: String = "agent@example.com", password: String = "agent123"): com.app.kunga.repository.models.login.LoginResponse {
    Backend.url
    setOnline(true)
    val app = RuntimeEnvironment.getApplication()
    val vm = com.app.kunga.viewmodels.RegisterViewModel(app)
    vm.login(hashMapOf<String, Any>("userName" to email, "password" to password))
    waitUntil { vm.onLoginSuccess.value != null }
    com.app.kunga.utils.HelperPreferences.get(app).save_access_token(vm.onLoginSuccess.value!!.data.access_token)
    com.app.kunga.utils.HelperPreferences.get(app).save_refresh_token(vm.onLoginSuccess.value!!.data.refresh_token)
    return vm.onLoginSuccess.value!!.data
}

/** A small picture file (JPEG header bytes) standing in for a photographed DR form. */
fun imageFile(): File = File.createTempFile("form", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }

fun writeJpeg(color: Int, out: OutputStream) =
    Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, out)

/**
 * Chooses the camera on the open picker sheet; the camera app writes its photo to the FileProvider uri it was given,
 * or is cancelled without a shot when [taken] is false.
 * FileProvider keeps the roots it read in a static cache, while each test has its own external-files folder, so the
 * cache is emptied first.
 */
fun fromCamera(screen: Activity, taken: Boolean = true) {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCamera).performClick()
    val request = shadowOf(screen).nextStartedActivityForResult.intent
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
    val output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
    assertEquals("com.app.kunga.provider", output.authority)
    if (taken) screen.contentResolver.openOutputStream(output)!!.use { writeJpeg(Color.CYAN, it) }
    shadowOf(screen).receiveResult(request, if (taken) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
}
