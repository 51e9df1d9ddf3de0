/*
 * Fragment result holding a required id and a nullable businessSurrogate.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import models.BusinessSurrogate

data class BusinessSurrogateFragment(
    val id: String,
    val businessSurrogate: BusinessSurrogate?,
) : Fragment.Data
