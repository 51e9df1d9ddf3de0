/*
 * Stages of one image download, as tracked by ImageLoader's state.
 */
package com.tellenix.util

enum class ImageLoadState {
    NOT_STARTED,
    STARTED,
    COMPLETED,
    FAILED
}
