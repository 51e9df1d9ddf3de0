/*
 * Enumerates two PIN authorities, BACKEND and LOCAL, with no data attached.
 */
package com.tellenix.util

enum class PinAuthority {
    BACKEND, LOCAL
}
