/*
 * Fragment result holding a required id and a nullable agentUser.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Fragment
import models.AgentUser

data class BankRebalanceConfirmationFragment(
    val id: String,
    val agentUser: AgentUser?,
) : Fragment.Data
