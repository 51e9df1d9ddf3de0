/*
 * Load-shedding error for a disabled service, tagged "service-disabled" with a caller-supplied
 * message.
 */
package com.tellenix.backend

class ServiceDisabled(
  message: String
) : LoadSheddingError("service-disabled", message)
