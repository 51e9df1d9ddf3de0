package com.tellenix.util

import android.content.Context

import com.tellenix.backend.Repository

/**
 * Lets callers write singleton[context] to get a Repository.
 */
operator fun ParcelableSingleton<out (Context) -> Repository>.get(ctx: Context): Repository = value(ctx)
