package com.privolor.business

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.work.impl.WorkManagerImpl
import com.tellenix.shared.PhotoActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentsUploadTest {
    @Test
    fun merchantPhotographsARequiredDocumentAndSeesItGoToReview() {
        val run = AppRun().online().asMerchant().start()
        try {
            run.openDocument("Business registration")

            val photo = run.waitFor<PhotoActivity>()
            run.find<View>(R.id.photo_take).performClick()
            val picture = answerCamera(run, photo)

            run.waitUntil(30_000) { run.current is MerchantDocumentsActivity && run.texts().containsAll(listOf("Business registration", "In review")) }
            val document = run.backend.document(run.app.sessionId, "BIZ_REGISTRATION")
            assertEquals("REVIEWING", document.status)
            assertArrayEquals(picture, document.file)

            // A tap just after the list refreshed is ignored (debounced): tap again, as a user would.
            run.waitUntil {
                if (run.current is MerchantDocumentsActivity) run.tap("Business registration")
                run.current is ShowDocumentActivity
            }
            run.waitUntil { run.find<ImageView>(R.id.img_id_photo).drawable != null }
        } finally {
            run.stop()
        }
    }

    @Test
    fun aSidewaysCameraPhotoThatIsShrunkGoesUpWithItsOrientation() {
        val run = AppRun().online().asMerchant().start()
        try {
            run.openDocument("Business registration")
            val photo = run.waitFor<PhotoActivity>()
            run.find<View>(R.id.photo_take).performClick()
            // A full-size camera picture (twice the scan mode's pixels each way), stored sideways.
            answerCamera(run, photo, 2400, 1800, ExifInterface.ORIENTATION_ROTATE_90)

            run.waitUntil(30_000) { run.backend.document(run.app.sessionId, "BIZ_REGISTRATION").status == "REVIEWING" }
            val uploaded = run.backend.document(run.app.sessionId, "BIZ_REGISTRATION").file
            assertEquals(1200, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).width)
            assertEquals(ExifInterface.ORIENTATION_ROTATE_90,
                ExifInterface(ByteArrayInputStream(uploaded)).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
        } finally {
            run.stop()
        }
    }

    /** Plays the camera app: writes a picture (small unless asked) where the app asked for it, with its orientation tag if given. */
    private fun answerCamera(run: AppRun, photo: Activity, width: Int = 64, height: Int = 48, orientation: Int? = null): ByteArray {
        val camera = shadowOf(run.app).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val picture = ByteArrayOutputStream().also {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // The lib's file provider shares files/photos/ as "photos".
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val file = File(run.app.filesDir, output.path!!.removePrefix("/")).apply { writeBytes(picture) }
        orientation?.let { ExifInterface(file.path).run { setAttribute(ExifInterface.TAG_ORIENTATION, "$it"); saveAttributes() } }
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, Intent())
        return file.readBytes()
    }
}

/** From home, opens Settings, then Documents, then the document of the given title. */
fun AppRun.openDocument(title: String) {
    openSettings()
    tap(app.getString(R.string.documents_title))
    waitFor<MerchantDocumentsActivity>()
    waitUntil { title in texts() }
    tap(title)
}

/** The app runs in a new process of its own on a device with a working network (uploads wait for both). */
fun AppRun.online(): AppRun {
    // As on a device: the app's process bears its package name (WorkManager runs work only there),
    // and a new process has no WorkManager yet (Robolectric keeps the one an earlier test started).
    app.applicationInfo.processName = app.packageName
    ShadowApplication.setProcessName(app.packageName)
    listOf("sDelegatedInstance", "sDefaultInstance").forEach { ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, it, null) }
    val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    connectivity.setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
    )
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    connectivity.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java).activeNetwork, capabilities)
    return this
}
