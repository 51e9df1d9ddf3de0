/*
 * Ties an activity to its Parcelable parameter and result types.
 */
package com.tellenix.util

import android.os.Parcelable

import com.privolor.fake.FakeRepository

interface TypedIntents<out Params : Parcelable, Return : Parcelable> {
    fun getFakeParams(repo: FakeRepository): Params = TODO()
}
