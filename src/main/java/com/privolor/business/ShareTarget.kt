package com.privolor.business

/**
 * Internal to this module. ANY and WHATSAPP are the only targets.
 */
internal enum class ShareTarget {
    ANY, WHATSAPP;
}
