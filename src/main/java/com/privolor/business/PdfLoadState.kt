/*
 * Stages of a PDF download, as set and exposed by PdfLoader.
 */
package com.privolor.business

enum class PdfLoadState {
    NOT_STARTED,
    STARTED,
    COMPLETED,
    FAILED
}
