/*
 * Carries the settings for a photo-capture screen through a Parcel: the title, camera and
 * scan-mode choices, gallery and confirmation options, overlay tweaks and an optional exit
 * confirmation. writeToParcel and the Parcel constructor must walk the fields in the same order,
 * because nothing in the stream names a field. CREATOR passes the Parcel to that constructor.
 * Booleans travel as the ints 1 or 0, enums travel by name, and each nullable non-string field is
 * preceded by a presence int.
 */
package com.privolor.shared

import android.os.Parcel
import android.os.Parcelable
import io.CameraOverlayType
import io.ScanMode

data class PhotoActivityParams(
    val titleText: String,
    val useConfirmationFlow: Boolean,
    val preferFrontCamera: Boolean,
    val isSkippable: Boolean = false,
    val warnForSkip: String? = null,
    val preferredScanMode: ScanMode = ScanMode.LICENSE,
    val moreInfo: String? = null,
    val confirmText: String? = null,
    val allowPickFromGallery: Boolean = false,
    val trackingCategory: String? = null,
    val showBackBtn: Boolean = false,
    val showMorePagesDialog: Boolean = false,
    val isPortrait: Boolean = false,
    val useLockScreen: Boolean = true,
    val cameraOverlay: CameraOverlayType? = null,
    val exitConfirmation: ExitConfirmationConfig? = null,
    val overlayIconOverride: Int? = null,
    val overlayIconWidthOverride: Int? = null,
    val showTitleInPreview: Boolean = false,
    val useConfirmationFlowWhenPickFromGallery: Boolean = false
) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them. A missing title or
     * scan-mode name makes requireNotNull throw, and a name with no matching constant makes
     * valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readString(),
        ScanMode.valueOf(requireNotNull(parcel.readString())),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readString(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        if (parcel.readInt() == 1) CameraOverlayType.valueOf(requireNotNull(parcel.readString())) else null,
        if (parcel.readInt() == 1) ExitConfirmationConfig.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() == 1) parcel.readInt() else null,
        if (parcel.readInt() == 1) parcel.readInt() else null,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeInt(if (useConfirmationFlow) 1 else 0)
        parcel.writeInt(if (preferFrontCamera) 1 else 0)
        parcel.writeInt(if (isSkippable) 1 else 0)
        // Nullable strings need no presence flag, because writeString and readString carry null
        // themselves.
        parcel.writeString(warnForSkip)
        parcel.writeString(preferredScanMode.name)
        parcel.writeString(moreInfo)
        parcel.writeString(confirmText)
        parcel.writeInt(if (allowPickFromGallery) 1 else 0)
        parcel.writeString(trackingCategory)
        parcel.writeInt(if (showBackBtn) 1 else 0)
        parcel.writeInt(if (showMorePagesDialog) 1 else 0)
        parcel.writeInt(if (isPortrait) 1 else 0)
        parcel.writeInt(if (useLockScreen) 1 else 0)
        // The let block ends in a Unit-returning call, so the elvis branch runs only when
        // cameraOverlay is null. For example, a null overlay writes a single 0, and the reader
        // then skips the name read.
        cameraOverlay?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run { parcel.writeInt(0) }
        exitConfirmation?.let {
            parcel.writeInt(1)
            // The nested config is written inline with no class name, which is why the reader
            // calls ExitConfirmationConfig.CREATOR directly.
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
        // Zero is a valid icon value, so a presence flag is needed: an override of 0 writes 1 then
        // 0, while null writes only 0.
        overlayIconOverride?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        overlayIconWidthOverride?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (showTitleInPreview) 1 else 0)
        parcel.writeInt(if (useConfirmationFlowWhenPickFromGallery) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoActivityParams> {
        override fun createFromParcel(parcel: Parcel): PhotoActivityParams {
            return PhotoActivityParams(parcel)
        }

        override fun newArray(size: Int): Array<PhotoActivityParams?> {
            return arrayOfNulls(size)
        }
    }
}
