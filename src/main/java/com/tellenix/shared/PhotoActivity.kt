package com.tellenix.shared

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.tellenix.lib.R
import com.tellenix.util.LockManager
import com.tellenix.util.TypedWaveActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Takes a picture of a document with the device's camera app, or lets the user pick an existing
 * file, and returns where the local copy lies.
 */
class PhotoActivity : TypedWaveActivity<PhotoActivityParams, PhotoActivityResult>() {

    private lateinit var params: PhotoActivityParams

    /** The file the camera app writes to; kept across a recreation while the camera is open. */
    private var pendingPhoto: File? = null

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val file = pendingPhoto ?: return@registerForActivityResult
        pendingPhoto = null
        if (taken && file.length() > 0) {
            shrinkToScanMode(file)
            if (params.saveToGallery) saveToGallery(file)
            finishWith(file)
        } else {
            file.delete()
        }
    }

    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) finishWith(copyToLocalFile(uri))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = intent.getParcelableExtra("com.privolor.typeSafeExtras")
            ?: throw Exception("${javaClass.name} invoked with no params")
        pendingPhoto = savedInstanceState?.getString(PENDING_PHOTO)?.let { File(it) }

        setContentView(R.layout.photo_activity)
        findViewById<TextView>(R.id.photo_title).text =
            params.title ?: getString(if (params.backSide) R.string.photo_back else R.string.photo_copy_retake)
        findViewById<TextView>(R.id.photo_description_title).visibility =
            if (params.descriptionTitle && params.description != null) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.photo_description).apply {
            text = params.description
            visibility = if (params.description != null) View.VISIBLE else View.GONE
        }
        findViewById<Button>(R.id.photo_take).setOnClickListener { takePhoto() }
        findViewById<Button>(R.id.photo_choose_file).apply {
            visibility = if (params.canChoosePhoto) View.VISIBLE else View.GONE
            setOnClickListener {
                // The picker sends the app to the background; the errand keeps it from locking.
                LockManager.setOnErrand()
                pickFile.launch("image/*")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pendingPhoto?.let { outState.putString(PENDING_PHOTO, it.path) }
    }

    private fun takePhoto() {
        val file = File(photoDir(), "photo-${System.currentTimeMillis()}.jpg")
        pendingPhoto = file
        LockManager.setOnErrand()
        try {
            takePicture.launch(FileProvider.getUriForFile(this, "$packageName.lib.fileprovider", file))
        } catch (e: ActivityNotFoundException) {
            pendingPhoto = null
            Toast.makeText(this, R.string.photo_no_camera, Toast.LENGTH_LONG).show()
        }
    }

    private fun finishWith(file: File) {
        actions.returnResult(PhotoActivityResult(Uri.fromFile(file).toString(), if (params.simulateBlur) true else null))
    }

    private fun photoDir() = File(filesDir, "photos").apply { mkdirs() }

    /**
     * The upload reads the file later, from its path, so a picked file is copied in; its
     * extension tells the upload its type.
     */
    private fun copyToLocalFile(uri: Uri): File {
        val extension = contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        val file = File(photoDir(), "file-${System.currentTimeMillis()}" + (extension?.let { ".$it" } ?: ""))
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /**
     * Re-encodes the picture at the largest power-of-two reduction that keeps at least the scan
     * mode's pixel count; a picture already that small stays as it is.
     */
    private fun shrinkToScanMode(file: File) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sample = 1
        while ((bounds.outWidth / (sample * 2)).toLong() * (bounds.outHeight / (sample * 2)) >= params.scanMode.idealPicturePixels) {
            sample *= 2
        }
        if (sample == 1) return
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return
        val orientation = ExifInterface(file.path).getAttribute(ExifInterface.TAG_ORIENTATION)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        bitmap.recycle()
        // The camera's orientation tag goes on to the new file, or a sideways photo would show rotated.
        orientation?.let { ExifInterface(file.path).run { setAttribute(ExifInterface.TAG_ORIENTATION, it); saveAttributes() } }
    }

    private fun saveToGallery(file: File) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        try {
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
            contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        } catch (e: IOException) {
            // The photo itself is kept; only the gallery copy is missing.
            Log.w("PhotoActivity", "Could not save the photo to the gallery", e)
        } catch (e: SecurityException) {
            Log.w("PhotoActivity", "Could not save the photo to the gallery", e)
        }
    }

    companion object {
        private const val PENDING_PHOTO = "pending_photo"
    }
}
