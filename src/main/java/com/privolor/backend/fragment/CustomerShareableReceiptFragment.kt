/*
 * Holds one receipt entry: a required id, type name and entry date, plus an optional shareable
 * receipt.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import java.util.Date
import xk.ShareableReceipt

public data class CustomerShareableReceiptFragment(
  public val id: String,
  public val typename: String,
  public val whenEntered: Date,
  public val shareableReceipt: ShareableReceipt?,
) : Fragment.Data {
  /**
   * Labels the typename property as __typename, the JSON key it is read from.
   */
  public override fun toString(): String =
      "CustomerShareableReceiptFragment(id=$id, __typename=$typename, whenEntered=$whenEntered, shareableReceipt=$shareableReceipt)"
}
