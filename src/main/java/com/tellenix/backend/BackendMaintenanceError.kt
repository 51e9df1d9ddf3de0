/*
 * Thrown on HTTP 503; its raw body supplies the maintenance dialog text.
 */
package com.tellenix.backend

class BackendMaintenanceError(val responseBody: String?) : BackendError("Wave is undergoing maintenance")
