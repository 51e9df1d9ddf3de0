/*
 * Converts the merchant user permissions fragment between Apollo JSON and its data class. fromJson
 * gathers "appProps", "isPrincipal", "permissions" and "sweepTargets" in any order into nullable
 * locals, stopping at the first index outside 0 to 3. It then throws via FragmentUtil.missingField
 * for the first of them, in declaration order, that is still null. toJson writes all four names in
 * a fixed order through their adapters.
 */
package com.privolor.backend.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import r1.FragmentUtil
import xk.AppProps
import xk.AppPropsAdapter
import xk.Permissions
import xk.PermissionsAdapter
import xk.SweepTarget
import xk.SweepTargetAdapter

internal object MerchantUserPermissionsFragmentImpl_ResponseAdapter {
  object MerchantUserPermissionsFragment :
      Adapter<com.privolor.backend.fragment.MerchantUserPermissionsFragment> {
    /**
     * Each name's position is the index selectName returns, and the when branches below are keyed
     * to those positions.
     */
    private val RESPONSE_NAMES: List<String> = listOf("appProps", "isPrincipal", "permissions",
        "sweepTargets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.privolor.backend.fragment.MerchantUserPermissionsFragment {
      var appProps: AppProps? = null
      // A nullable Boolean keeps "never read" (null) apart from a parsed false. Without it, a
      // missing isPrincipal could not be detected.
      var isPrincipal: Boolean? = null
      var permissions: Permissions? = null
      var sweepTargets: List<SweepTarget>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> appProps = AppPropsAdapter.obj().fromJson(reader, customScalarAdapters)
          1 -> isPrincipal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> permissions = PermissionsAdapter.obj().fromJson(reader,
              customScalarAdapters)
          // Each element of the array is read by the sweep target adapter inside its own object.
          3 -> sweepTargets = SweepTargetAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required. For example, a response without "sweepTargets" fails here
      // even when the other three parsed.
      return com.privolor.backend.fragment.MerchantUserPermissionsFragment(
        appProps = appProps ?: throw FragmentUtil.missingField(reader, "appProps"),
        isPrincipal = isPrincipal ?: throw FragmentUtil.missingField(reader, "isPrincipal"),
        permissions = permissions ?: throw FragmentUtil.missingField(reader, "permissions"),
        sweepTargets = sweepTargets ?: throw FragmentUtil.missingField(reader, "sweepTargets")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.privolor.backend.fragment.MerchantUserPermissionsFragment
    ) {
      writer.name("appProps")
      AppPropsAdapter.obj().toJson(writer, customScalarAdapters, value.appProps)
      writer.name("isPrincipal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrincipal)
      writer.name("permissions")
      PermissionsAdapter.obj().toJson(writer, customScalarAdapters, value.permissions)
      writer.name("sweepTargets")
      SweepTargetAdapter.obj().list().toJson(writer, customScalarAdapters,
          value.sweepTargets)
    }
  }
}
