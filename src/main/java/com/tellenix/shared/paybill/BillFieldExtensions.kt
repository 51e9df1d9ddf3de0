/*
 * Extension helpers over the generated bill fragments. They map a text field's server input type
 * to Android input flags and decide which fields and favorites can be saved. They also read the
 * isSavedInFavorites and isProvidedByConfirmation flags across the field variants. The favorites
 * helpers match by field name: the fields flagged for favorites give a list of names, and a
 * favorite is kept when it shares at least one of them.
 */
package com.tellenix.shared.paybill

import android.text.InputType

import com.tellenix.backend.fragment.BillFavoriteFragment
import com.tellenix.backend.fragment.BillFieldsFragment
import com.tellenix.backend.fragment.PayableWalletFragment

fun BillFieldsFragment.AsTextField.getValidationError(value: String): Pair<String, Boolean>? {
    return textFieldValidationError(value, displayName, minLength, maxLength)
}

/**
 * A null receiver, or any inputType other than the two listed, gets the same flags as
 * ALPHANUMERIC.
 */
fun BillFieldsFragment.AsTextField?.androidInputType(): Int = when {
    this?.inputType == "NUMERIC" -> InputType.TYPE_CLASS_NUMBER
    this?.inputType == "ALPHANUMERIC" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
}

fun List<BillFieldsFragment>.filterSupportedFieldsForFavorites() =
    filter { it.asTextField?.isSavedInFavorites == true }

/**
 * For example, if the fields flagged for favorites are named a and b, a favorite with fields b and
 * c is kept, while one with only c is dropped.
 */
fun PayableWalletFragment.supportedFavorites() =
    fields.map { it.fragments.billFieldsFragment }
        .filterSupportedFieldsForFavorites()
        .map { it.name }.let { fieldNames ->
            getBillFavoriteFragments().filter { favorite -> favorite.fields.any { it.name in fieldNames } }
        }

/**
 * Keeps this favorite's own fields whose names appear among the given fields, in the favorite's
 * order.
 */
fun BillFavoriteFragment.supportedFieldsFrom(fields: List<BillFieldsFragment>) =
    fields.map { it.name }.let { fieldNames ->
        this.fields.filter { it.name in fieldNames }
    }

fun PayableWalletFragment.getBillFavoriteFragments() =
    favorites.map { it.getBillFavoriteFragment() }

fun PayableWalletFragment.Favorite.getBillFavoriteFragment() =
    fragments.billFavoriteFragment

/**
 * first throws NoSuchElementException when no field has the given name.
 */
fun PayableWalletFragment.fieldWithName(name: String): BillFieldsFragment =
    fields.map { it.fragments.billFieldsFragment }.first { it.name == name }

/**
 * Field variants other than the three listed count as not saved in favorites.
 */
fun BillFieldsFragment.BillFieldsFragmentBillField.isSavedInFavorites() = when(this) {
    is BillFieldsFragment.AsTextField -> isSavedInFavorites
    is BillFieldsFragment.AsAmountField -> isSavedInFavorites
    is BillFieldsFragment.AsMultiChoiceField -> isSavedInFavorites
    else -> false
}

fun BillFieldsFragment.BillFieldsFragmentBillField.isProvidedByConfirmation() = when(this) {
    is BillFieldsFragment.AsTextField -> isProvidedByConfirmation
    is BillFieldsFragment.AsAmountField -> isProvidedByConfirmation
    is BillFieldsFragment.AsMultiChoiceField -> isProvidedByConfirmation
    else -> false
}
