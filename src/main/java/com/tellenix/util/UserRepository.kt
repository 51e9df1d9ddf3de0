/*
 * Singleton built from a function returning a Context's WaveApp repository.
 */
package com.tellenix.util

import android.content.Context
import com.tellenix.backend.Repository

class UserRepository
    : ParcelableSingleton<(Context) -> Repository>({ ctx -> WaveApp.get(ctx).repository })
