package com.tellenix.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What [PhotoActivity] asks for. Callers pass the first six positionally (Photo.kt) or by name
 * (the merchant documents screen).
 *
 * @param title what to photograph; null shows the default instruction for the side asked for.
 * @param simulateBlur marks the result as blurry, to try the retake path.
 * @param canChoosePhoto also offers picking an existing file instead of taking a picture.
 * @param backSide the picture is of the back of the document.
 * @param description instructions shown under the title.
 * @param scanMode how many pixels the picture is kept at.
 * @param descriptionTitle heads the description with a "make sure that" line.
 * @param saveToGallery also keeps a copy of the taken picture in the device's gallery.
 */
@Parcelize
data class PhotoActivityParams(
    val title: String?,
    val simulateBlur: Boolean = false,
    val canChoosePhoto: Boolean = true,
    val backSide: Boolean = false,
    val description: String? = null,
    val scanMode: ScanMode = ScanMode.LICENSE,
    val descriptionTitle: Boolean = false,
    val saveToGallery: Boolean = false,
) : Parcelable
