/*
 * Carries the contract screen's inputs inside an intent as a hand-written Parcelable. Writing and
 * reading must follow one fixed order: handle, field count, each key then its value, wallet id,
 * then category.
 */
package com.privolor.business

import android.os.Parcel
import android.os.Parcelable
import com.tellenix.backend.FragmentHandle
import com.tellenix.backend.fragment.MerchantDocumentsFragment
import java.util.LinkedHashMap

data class ContractDisplayParams(
   val handle: FragmentHandle<MerchantDocumentsFragment>,
   val fieldMap: Map<String, String>,
   val walletId: String,
   val category: String?
): Parcelable {
   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeParcelable(handle, flags)
      // The count is written first so the reader knows how many key/value pairs follow. An empty
      // map writes 0 and reads back as an empty map.
      out.writeInt(fieldMap.size)
      for ((k, v) in fieldMap) {
         out.writeString(k)
         out.writeString(v)
      }
      out.writeString(walletId)
      out.writeString(category)
   }

   override fun describeContents(): Int = 0

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ContractDisplayParams> = object : Parcelable.Creator<ContractDisplayParams> {
         override fun createFromParcel(parcel: Parcel): ContractDisplayParams {
            val handle = parcel.readParcelable<FragmentHandle<MerchantDocumentsFragment>>(ContractDisplayParams::class.java.classLoader)!!
            val length = parcel.readInt()
            // A LinkedHashMap keeps the entries in the order they were written.
            val fieldMap = LinkedHashMap<String, String>(length).apply {
               repeat(length) {
                  put(parcel.readString()!!, parcel.readString()!!)
               }
            }
            val walletId = parcel.readString()!!
            // Category is the only nullable field, so it is read without the non-null assertion
            // used for the other reads.
            val category = parcel.readString()
            return ContractDisplayParams(handle, fieldMap, walletId, category)
         }

         override fun newArray(size: Int): Array<ContractDisplayParams?> = arrayOfNulls(size)
      }
   }
}
