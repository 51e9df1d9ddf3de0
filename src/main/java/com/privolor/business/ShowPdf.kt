/*
 * Supplies a ShowPdfActions that delegates its base members to noopActions and keeps
 * shareDocument's empty default.
 */
package com.privolor.business

import com.tellenix.actions.Actions
import com.tellenix.actions.noopActions
import com.tellenix.util.UNIT

val noopContractDisplayActions: ShowPdfActions =
        object: ShowPdfActions, Actions<UNIT> by noopActions() {}
