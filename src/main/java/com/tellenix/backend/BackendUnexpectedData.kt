/*
 * Thrown for missing or code-less data; launchFlow also reports it to monitoring.
 */
package com.tellenix.backend

class BackendUnexpectedData : BackendError("Unexpected data received from backend")
