/*
 * Holds a merchant notice: its title, description, action text, dismissible flag and untyped list
 * of display screens, plus an actionUri that may be null.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment

public data class MerchantNoticeFragment(
  public val actionText: String,
  public val description: String,
  public val dismissible: Boolean,
  public val title: String,
  public val displayScreens: List<Any?>,
  public val actionUri: String?,
) : Fragment.Data
