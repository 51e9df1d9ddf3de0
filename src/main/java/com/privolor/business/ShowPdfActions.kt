/*
 * Adds a PDF-sharing hook to Actions<UNIT>, with a default body that does nothing.
 */
package com.privolor.business

import com.tellenix.actions.Actions
import com.tellenix.util.UNIT
import java.io.File

interface ShowPdfActions: Actions<UNIT> {
    fun shareDocument(pdfFile: File) { }
}
