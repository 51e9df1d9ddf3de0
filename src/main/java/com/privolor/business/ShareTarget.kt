package com.privolor.business

/**
 * ANY and WHATSAPP are the only targets.
 */
enum class ShareTarget {
    ANY, WHATSAPP;
}
