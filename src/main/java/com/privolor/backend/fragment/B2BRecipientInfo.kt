/*
 * Parsed recipient fields: merchantName and merchantId are always present, while contact and
 * merchantUserId may be null.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import xk.RecipientContact

data class B2BRecipientInfo(
  val contact: RecipientContact?,
  val merchantName: String,
  val merchantId: String,
  val merchantUserId: String?
) : Fragment.Data
