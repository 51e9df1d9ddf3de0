/*
 * Converts one Session result of the MerchantHomeFragment GraphQL fragment between Apollo's
 * response reader and writer and a tree of immutable data classes: Session, then User, then
 * MerchantUser, then Merchant with its Wallet, alongside Permissions. Reading starts at Mapper()
 * or invoke, and each nested class's invoke is called from its parent's readObject callback.
 * Writing walks the same tree through each class's marshaller. In every class, the reader and the
 * marshaller both address fields by index into a private RESPONSE_FIELDS array, so that array, the
 * constructor fields and the FRAGMENT_DEFINITION selection must stay in step.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.CustomType
import com.tellenix.models.CurrencyAmount

/**
 * Root of the tree for one Session. __typename, id and user are required. fragments holds the two
 * fragments spread directly on Session.
 */
data class MerchantHomeFragment(
    val __typename: String,
    val id: String,
    val user: User,
    val fragments: Fragments
) : GraphqlFragment {
  /**
   * Writes the plain fields in RESPONSE_FIELDS order, then lets Fragments write into the same
   * writer, so the spread fragments' fields sit beside __typename, id and user instead of under a
   * nested key.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast works only because index 1 was built with forCustomType. If RESPONSE_FIELDS is
    // reordered without updating this index, the cast throws ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    // user.marshaller() writes the user's own fields nested under the "user" key.
    writer.writeObject(RESPONSE_FIELDS[2], user.marshaller())
    fragments.marshaller().marshal(writer)
  }

  companion object {
    /**
     * Entry i describes the field read and written at index i. The false flag marks a field as
     * non-null, which matches the !! on the matching read in invoke.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("user", "user", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )
    /**
     * Query text for this selection. Each ...Name spread names a fragment defined elsewhere, and
     * by GraphQL rules any document that uses this fragment must also include those definitions.
     */
    val FRAGMENT_DEFINITION: String = "fragment MerchantHomeFragment on Session {\n" +
            "  __typename\n" +
            "  id\n" +
            "  user {\n" +
            "    __typename\n" +
            "    id\n" +
            "    contactMobile\n" +
            "    merchantUser {\n" +
            "      __typename\n" +
            "      volume\n" +
            "      merchant {\n" +
            "        __typename\n" +
            "        id\n" +
            "        needsToAcceptContract\n" +
            "        wallet {\n" +
            "          __typename\n" +
            "          id\n" +
            "          balance\n" +
            "        }\n" +
            "        ...MerchantPaymentLinkFragment\n" +
            "        ...MerchantRefundFragment\n" +
            "        ...MerchantEnterAmountFragment\n" +
            "      }\n" +
            "      permissions {\n" +
            "        __typename\n" +
            "        canSeeBalance\n" +
            "        canGenerateStaticPaymentLink\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "  ...MerchantSettingsFragment\n" +
            "  ...MerchantDocumentsFragment\n" +
            "}"

    /**
     * Wraps invoke as a ResponseFieldMapper for Apollo APIs that take one. It adds no logic of its
     * own.
     */
    fun Mapper(): ResponseFieldMapper<MerchantHomeFragment> = ResponseFieldMapper { invoke(it) }

    /**
     * Builds the tree depth-first. If __typename, id or user is null, !! throws
     * NullPointerException, so a partial response fails here instead of producing a half-filled
     * object.
     */
    operator fun invoke(reader: ResponseReader): MerchantHomeFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // The lambda's reader is scoped to the user object, and User.invoke reads its fields from
      // it.
      val user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader -> User.invoke(reader) }!!
      // Gets the outer reader, not a nested one, because fragment spreads add their fields to the
      // Session object itself.
      val fragments = Fragments.invoke(reader)
      return MerchantHomeFragment(
          __typename = __typename,
          id = id,
          user = user,
          fragments = fragments
          )
    }
  }

  /**
   * Holds the fragments spread on Session. Both are required, so each readFragment result goes
   * through !!.
   */
  data class Fragments(
    val merchantSettingsFragment: MerchantSettingsFragment,
    val merchantDocumentsFragment: MerchantDocumentsFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(merchantSettingsFragment.marshaller())
      writer.writeFragment(merchantDocumentsFragment.marshaller())
    }

    companion object {
      /**
       * Indices 0 and 1 line up with the two readFragment calls below. Neither entry carries a
       * type condition (null).
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null),
          ResponseField.forFragment("__typename", "__typename", null)
          )
      /**
       * Throws NullPointerException if the reader yields null for either fragment.
       */
      operator fun invoke(reader: ResponseReader): Fragments {
        val merchantSettingsFragment = reader.readFragment<MerchantSettingsFragment>(RESPONSE_FIELDS[0]) { reader ->  MerchantSettingsFragment.invoke(reader) }!!
        val merchantDocumentsFragment = reader.readFragment<MerchantDocumentsFragment>(RESPONSE_FIELDS[1]) { reader ->  MerchantDocumentsFragment.invoke(reader) }!!
        return Fragments(
          merchantSettingsFragment = merchantSettingsFragment,
          merchantDocumentsFragment = merchantDocumentsFragment
          )
      }
    }
  }

  /**
   * Wallet selected under merchant. All three fields are required, and balance is declared as
   * CustomType.MONEY and surfaced as CurrencyAmount.
   */
  data class Wallet(
    val __typename: String,
    val id: String,
    val balance: CurrencyAmount
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // Index 2 carries CustomType.MONEY, which tells the writer which scalar mapping to apply to
      // balance.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balance)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forCustomType("balance", "balance", null, false, CustomType.MONEY, null)
          )
      operator fun invoke(reader: ResponseReader): Wallet {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val balance = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
       return Wallet(
          __typename = __typename,
          id = id,
          balance = balance
          )
      }
    }
  }

  /**
   * Merchant selected under merchantUser. Only wallet may be null, as flagged by true at
   * RESPONSE_FIELDS index 3. The three merchant fragments live in the nested Fragments.
   */
  data class Merchant(
    val __typename: String,
    val id: String,
    val needsToAcceptContract: Boolean,
    val wallet: Wallet?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeBoolean(RESPONSE_FIELDS[2], needsToAcceptContract)
      // When the merchant has no wallet, the ?. call hands writeObject null instead of a
      // marshaller.
      writer.writeObject(RESPONSE_FIELDS[3], wallet?.marshaller())
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forBoolean("needsToAcceptContract", "needsToAcceptContract", null, false, null),
          ResponseField.forObject("wallet", "wallet", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )
      operator fun invoke(reader: ResponseReader): Merchant {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val needsToAcceptContract = reader.readBoolean(RESPONSE_FIELDS[2])!!
        // No !! here, so a response with wallet: null yields Merchant(wallet = null). Code using
        // Merchant.wallet must handle that absence.
        val wallet = reader.readObject<Wallet>(RESPONSE_FIELDS[3]) { reader -> Wallet.invoke(reader) }
        // Reads at the merchant level, since the three spreads add their fields to the merchant
        // object.
        val fragments = Fragments.invoke(reader)
      return Merchant(
          __typename = __typename,
          id = id,
          needsToAcceptContract = needsToAcceptContract,
          wallet = wallet,
          fragments = fragments
          )
      }
    }
    /**
     * Inside Merchant, the name Fragments refers to this class. The Session-level holder must be
     * reached as MerchantHomeFragment.Fragments.
     */
    data class Fragments(
      val merchantPaymentLinkFragment: MerchantPaymentLinkFragment,
      val merchantRefundFragment: MerchantRefundFragment,
      val merchantEnterAmountFragment: MerchantEnterAmountFragment
    ) {
      /**
       * Writes the three fragments in declaration order into the merchant's own writer.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(merchantPaymentLinkFragment.marshaller())
        writer.writeFragment(merchantRefundFragment.marshaller())
        writer.writeFragment(merchantEnterAmountFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", null)
            )
        /**
         * All three fragments are required. A null from any readFragment throws
         * NullPointerException before a Fragments object is built.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val merchantPaymentLinkFragment = reader.readFragment<MerchantPaymentLinkFragment>(RESPONSE_FIELDS[0]) { reader ->  MerchantPaymentLinkFragment.invoke(reader) }!!
          val merchantRefundFragment = reader.readFragment<MerchantRefundFragment>(RESPONSE_FIELDS[1]) { reader ->  MerchantRefundFragment.invoke(reader) }!!
          val merchantEnterAmountFragment = reader.readFragment<MerchantEnterAmountFragment>(RESPONSE_FIELDS[2]) { reader ->  MerchantEnterAmountFragment.invoke(reader) }!!
          return Fragments(
          merchantPaymentLinkFragment = merchantPaymentLinkFragment,
          merchantRefundFragment = merchantRefundFragment,
          merchantEnterAmountFragment = merchantEnterAmountFragment
          )
        }
      }
    }
  }

  /**
   * Both flags are nullable. A null value is passed through unchanged rather than turned into
   * false, so callers must decide what an unknown permission means.
   */
  data class Permissions(
    val __typename: String,
    val canSeeBalance: Boolean?,
    val canGenerateStaticPaymentLink: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], canSeeBalance)
      writer.writeBoolean(RESPONSE_FIELDS[2], canGenerateStaticPaymentLink)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("canSeeBalance", "canSeeBalance", null, true, null),
          ResponseField.forBoolean("canGenerateStaticPaymentLink", "canGenerateStaticPaymentLink", null, true, null)
          )
      operator fun invoke(reader: ResponseReader): Permissions {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No !!, so a null canSeeBalance in the response stays null in Permissions.
        val canSeeBalance = reader.readBoolean(RESPONSE_FIELDS[1])
        val canGenerateStaticPaymentLink = reader.readBoolean(RESPONSE_FIELDS[2])
        return Permissions(
          __typename = __typename,
          canSeeBalance = canSeeBalance,
          canGenerateStaticPaymentLink = canGenerateStaticPaymentLink
          )
      }
    }
  }

  /**
   * Merchant context of the user. volume is a required MONEY amount, and merchant and permissions
   * are required objects.
   */
  data class MerchantUser(
    val __typename: String,
    val volume: CurrencyAmount,
    val merchant: Merchant,
    val permissions: Permissions
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, volume)
      // Each nested object is written under its own key by its own marshaller, at RESPONSE_FIELDS
      // indices 2 and 3.
      writer.writeObject(RESPONSE_FIELDS[2], merchant.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], permissions.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("volume", "volume", null, false, CustomType.MONEY, null),
          ResponseField.forObject("merchant", "merchant", null, false, null),
          ResponseField.forObject("permissions", "permissions", null, false, null)
          )
      operator fun invoke(reader: ResponseReader): MerchantUser {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val volume = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // Merchant.invoke in turn reads Wallet and Merchant.Fragments, so a required field missing
        // anywhere below makes this call throw.
        val merchant = reader.readObject<Merchant>(RESPONSE_FIELDS[2]) { reader -> Merchant.invoke(reader) }!!
        val permissions = reader.readObject<Permissions>(RESPONSE_FIELDS[3]) { reader -> Permissions.invoke(reader) }!!
        return MerchantUser(
          __typename = __typename,
          volume = volume,
          merchant = merchant,
          permissions = permissions
          )
      }
    }
  }

  /**
   * User selected under Session. Only merchantUser may be null, and when it is, the whole merchant
   * subtree is absent.
   */
  data class User(
    val __typename: String,
    val id: String,
    val contactMobile: String,
    val merchantUser: MerchantUser?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], contactMobile)
      // A null merchantUser is written as a null object, in line with the nullable flag at
      // RESPONSE_FIELDS index 3.
      writer.writeObject(RESPONSE_FIELDS[3], merchantUser?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("contactMobile", "contactMobile", null, false, null),
          ResponseField.forObject("merchantUser", "merchantUser", null, true, null)
          )
      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val contactMobile = reader.readString(RESPONSE_FIELDS[2])!!
        // No !!, so a user without merchant data yields User(merchantUser = null), and
        // MerchantUser.invoke is not entered.
        val merchantUser = reader.readObject<MerchantUser>(RESPONSE_FIELDS[3]) { reader -> MerchantUser.invoke(reader) }
        return User(
          __typename = __typename,
          id = id,
          contactMobile = contactMobile,
          merchantUser = merchantUser
          )
      }
    }
  }
}
