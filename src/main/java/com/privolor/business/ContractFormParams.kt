/*
 * Parcelable list of contract form fields, each with an id, an optional label and default, and a
 * required flag.
 */
package com.privolor.business

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContractFormParams(
    val items: ArrayList<FormFieldItem>
) : Parcelable {
    @Parcelize
    data class FormFieldItem(val id: String, val displayName: String?, val defaultValue: String?, val required: Boolean) : Parcelable

}
