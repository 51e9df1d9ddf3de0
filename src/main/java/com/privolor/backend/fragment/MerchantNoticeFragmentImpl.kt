/*
 * Gives the Apollo runtime what it needs for the MerchantNoticeFragment fragment. adapter()
 * supplies the object adapter that parses and writes its data. rootField() builds the selection
 * tree, rooted at a field named "data", that the runtime walks alongside that adapter.
 */
package com.privolor.backend.fragment

import al.MerchantNoticeTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import yk.MerchantNoticeSelections

public class MerchantNoticeFragmentImpl : Fragment<MerchantNoticeFragment> {
  public override fun adapter(): Adapter<MerchantNoticeFragment>  = MerchantNoticeFragmentImpl_ResponseAdapter.MerchantNoticeFragment.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MerchantNoticeTypes.type
    ).selections(
        selections = MerchantNoticeSelections.root
    ).build()

  /**
   * Every instance equals every other, since the class holds no state. A null argument is rejected
   * before other::class is read.
   */
  public override fun equals(other: Any?): Boolean {
    if (other == null) return false
    return other::class == MerchantNoticeFragmentImpl::class
  }

  public override fun hashCode(): Int = MerchantNoticeFragmentImpl::class.hashCode()

  /**
   * This is empty because the fragment takes no variables, so nothing is written.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }
}
