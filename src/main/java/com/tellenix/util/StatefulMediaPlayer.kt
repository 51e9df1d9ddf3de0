package com.tellenix.util

/**
 * Open with no members, so subclasses supply all behaviour.
 */
open class StatefulMediaPlayer {
}
