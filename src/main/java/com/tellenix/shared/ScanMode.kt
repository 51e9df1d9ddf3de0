package com.tellenix.shared

/**
 * What quality to shoot an image at
 */
enum class ScanMode(val idealPicturePixels: Int) {
    /**
     * About one megapixel, for example 1000 by 1000. Documents ask for three times that.
     */
    LICENSE(1_000_000),
    DOCUMENT(3_000_000)
}
