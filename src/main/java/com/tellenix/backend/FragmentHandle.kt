package com.tellenix.backend

import android.os.Parcel
import android.os.Parcelable
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.cache.normalized.CacheKey

/**
 * Points at a fragment in the normalized cache, so that screens can pass it in their params and
 * read or observe it through the Repository.
 */
data class FragmentHandle<T : GraphqlFragment>(val key: CacheKey, val variables: ParcelableVariables) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key.key())
        dest.writeParcelable(variables, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FragmentHandle<*>> {
            override fun createFromParcel(source: Parcel): FragmentHandle<*> = FragmentHandle<GraphqlFragment>(
                CacheKey.from(source.readString()!!),
                source.readParcelable(ParcelableVariables::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<FragmentHandle<*>>(size)
        }
    }
}
