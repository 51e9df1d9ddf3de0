/*
 * Holds the photo activity's result, a local URI string and an optional blur flag.
 */
package com.tellenix.shared

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoActivityResult(
    private val localUri: String,
    val isBlurry: Boolean? = null,
) : Parcelable {
    fun open(): LocalPhoto = LocalPhoto(Uri.parse(localUri))
}
