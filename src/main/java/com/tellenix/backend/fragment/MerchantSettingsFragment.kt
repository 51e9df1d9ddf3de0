/*
 * Turns the response for a GraphQL fragment on Session into immutable Kotlin data classes, and
 * turns those classes back into the same response. Each nested class pairs a companion
 * `invoke(reader)` with a `marshaller()`. The `invoke` reads fields by position from the class's
 * private RESPONSE_FIELDS array, and the marshaller writes them back in the same order. Parsing
 * starts at the outer `invoke` or `Mapper` and goes down through user, merchantUser, permissions,
 * sweepTargets, wallet and merchant. It then reads the two spread fragments from the same reader.
 * FRAGMENT_DEFINITION holds the selection text that these classes mirror field for field.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.tellenix.backend.type.Country
import com.tellenix.backend.type.CustomType

/**
 * Root of the parsed fragment. Every constructor field is non-null, so parsing fails instead of
 * building a partial object when the response lacks any of them.
 */
data class MerchantSettingsFragment(
    val __typename: String,
    val id: String,
    val user: User,
    val fragments: Fragments
) : GraphqlFragment {
    /**
     * Writes typename, id and user in RESPONSE_FIELDS order. It then hands the same writer to the
     * fragments marshaller, so the spread fragments' fields land beside this object's fields
     * instead of inside a nested object.
     */
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField. If entry 1 of
            // RESPONSE_FIELDS became a non-custom field, the cast would throw ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeObject(RESPONSE_FIELDS[2], user.marshaller())
            fragments.marshaller().marshal(writer)
        }
    }

    /**
     * The user selection. contactMobile is required, while merchantUser and merchant are declared
     * nullable both here and in RESPONSE_FIELDS.
     */
    data class User(
        val __typename: String,
        val id: String,
        val contactMobile: String,
        val merchantUser: MerchantUser?,
        val merchant: Merchant?
    ) {
        companion object {
            /**
             * Positions in this array are the contract shared by invoke and marshaller. For
             * example, index 3 must stay merchantUser in both. The fourth constructor argument is
             * the nullable flag, true only for the two optional objects.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("contactMobile", "contactMobile", null, false, null),
                ResponseField.forObject("merchantUser", "merchantUser", null, true, null),
                ResponseField.forObject("merchant", "merchant", null, true, null)
            )

            /**
             * The `!!` on required fields throws NullPointerException when the reader yields null.
             * The two optional objects are passed through, so a missing merchantUser or merchant
             * simply stays null.
             */
            operator fun invoke(reader: ResponseReader): User {
                return User(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    contactMobile = reader.readString(RESPONSE_FIELDS[2])!!,
                    merchantUser = reader.readObject(RESPONSE_FIELDS[3]) { MerchantUser(it) },
                    merchant = reader.readObject(RESPONSE_FIELDS[4]) { Merchant(it) }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], contactMobile)
                // The safe call writes null for an absent merchantUser instead of calling a
                // marshaller, which mirrors how invoke leaves it null.
                writer.writeObject(RESPONSE_FIELDS[3], merchantUser?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], merchant?.marshaller())
            }
        }
    }

    /**
     * Present only when the user has merchantUser data. permissions and sweepTargets are required
     * once it exists.
     */
    data class MerchantUser(
        val __typename: String,
        val isPrincipal: Boolean,
        val permissions: Permissions,
        val sweepTargets: List<SweepTarget>
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isPrincipal", "isPrincipal", null, false, null),
                ResponseField.forObject("permissions", "permissions", null, false, null),
                ResponseField.forList("sweepTargets", "sweepTargets", null, false, null)
            )

            /**
             * sweepTargets is read as a list of nullable items, and two checks then make it
             * strict. The `!!` rejects a missing list, and `map { it!! }` rejects any null
             * element. For example, `[a, null]` throws, while `[]` yields an empty list.
             */
            operator fun invoke(reader: ResponseReader): MerchantUser {
                return MerchantUser(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    isPrincipal = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    permissions = reader.readObject(RESPONSE_FIELDS[2]) { Permissions(it) }!!,
                    sweepTargets = reader.readList<SweepTarget>(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<SweepTarget> { SweepTarget(it) }
                    }!!.map { it!! }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], isPrincipal)
                writer.writeObject(RESPONSE_FIELDS[2], permissions.marshaller())
                // The callback receives the list as nullable, so the null check guards the type.
                // Each element is written through its own marshaller, in list order.
                writer.writeList(RESPONSE_FIELDS[3], sweepTargets) { items, listItemWriter ->
                if (items != null) {
                    for (item in items) {
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
                }
            }
        }
    }

    /**
     * All five flags are nullable. A missing flag therefore stays null, where it could otherwise
     * be confused with false.
     */
    data class Permissions(
        val __typename: String,
        val canGenerateStaticPaymentQr: Boolean?,
        val canWithdrawAtAgent: Boolean?,
        val canWithdrawViaBank: Boolean?,
        val canUploadDocuments: Boolean?,
        val canEsignDocuments: Boolean?
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("canGenerateStaticPaymentQr", "canGenerateStaticPaymentQr", null, true, null),
                ResponseField.forBoolean("canWithdrawAtAgent", "canWithdrawAtAgent", null, true, null),
                ResponseField.forBoolean("canWithdrawViaBank", "canWithdrawViaBank", null, true, null),
                ResponseField.forBoolean("canUploadDocuments", "canUploadDocuments", null, true, null),
                ResponseField.forBoolean("canEsignDocuments", "canEsignDocuments", null, true, null)
            )

            /**
             * No `!!` is applied to the flags, so each value from readBoolean, null included, goes
             * straight into the constructor.
             */
            operator fun invoke(reader: ResponseReader): Permissions {
                return Permissions(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    canGenerateStaticPaymentQr = reader.readBoolean(RESPONSE_FIELDS[1]),
                    canWithdrawAtAgent = reader.readBoolean(RESPONSE_FIELDS[2]),
                    canWithdrawViaBank = reader.readBoolean(RESPONSE_FIELDS[3]),
                    canUploadDocuments = reader.readBoolean(RESPONSE_FIELDS[4]),
                    canEsignDocuments = reader.readBoolean(RESPONSE_FIELDS[5])
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeBoolean accepts the nullable values as they are, so a null flag is written
                // back as null.
                writer.writeBoolean(RESPONSE_FIELDS[1], canGenerateStaticPaymentQr)
                writer.writeBoolean(RESPONSE_FIELDS[2], canWithdrawAtAgent)
                writer.writeBoolean(RESPONSE_FIELDS[3], canWithdrawViaBank)
                writer.writeBoolean(RESPONSE_FIELDS[4], canUploadDocuments)
                writer.writeBoolean(RESPONSE_FIELDS[5], canEsignDocuments)
            }
        }
    }

    /**
     * A sweep target has exactly one required wallet, and parsing throws if that wallet is absent.
     */
    data class SweepTarget(
        val __typename: String,
        val wallet: Wallet
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("wallet", "wallet", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): SweepTarget {
                return SweepTarget(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    wallet = reader.readObject(RESPONSE_FIELDS[1]) { Wallet(it) }!!
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], wallet.marshaller())
            }
        }
    }

    /**
     * Only the wallet's typename and ID are selected. The ID goes through the same CustomType.ID
     * cast as the other IDs.
     */
    data class Wallet(
        val __typename: String,
        val id: String
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )

            operator fun invoke(reader: ResponseReader): Wallet {
                return Wallet(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            }
        }
    }

    /**
     * country is a non-null enum. It travels as a string in the response.
     */
    data class Merchant(
        val __typename: String,
        val id: String,
        val country: Country
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("country", "country", null, false, null)
            )

            /**
             * The country string is required by the `!!`. The string is then mapped to the enum by
             * Country.safeValueOf.
             */
            operator fun invoke(reader: ResponseReader): Merchant {
                return Merchant(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    country = reader.readString(RESPONSE_FIELDS[2])!!.let { Country.safeValueOf(it) }
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                // The enum is written back as its rawValue string, which mirrors how invoke read
                // it as a string.
                writer.writeString(RESPONSE_FIELDS[2], country.rawValue)
            }
        }
    }

    /**
     * Holds the two spread fragments, parsed from the same reader level as the parent object.
     */
    data class Fragments(
        val merchantWithdrawFragment: MerchantWithdrawFragment,
        val merchantDocumentsFragment: MerchantDocumentsFragment
    ) {
        /**
         * Writes both fragments through writeFragment in the same order they are read, withdraw
         * first and then documents.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeFragment(merchantWithdrawFragment.marshaller())
                writer.writeFragment(merchantDocumentsFragment.marshaller())
            }
        }

        companion object {
            /**
             * Both readFragment results are forced non-null with `!!`, so either fragment being
             * absent makes the whole parse throw.
             */
            operator fun invoke(reader: ResponseReader): Fragments {
                val merchantWithdrawFragment = reader.readFragment<MerchantWithdrawFragment>(RESPONSE_FIELDS[0]) {
                    MerchantWithdrawFragment(it)
                }!!
                val merchantDocumentsFragment = reader.readFragment<MerchantDocumentsFragment>(RESPONSE_FIELDS[1]) {
                    MerchantDocumentsFragment(it)
                }!!
                return Fragments(
                    merchantWithdrawFragment = merchantWithdrawFragment,
                    merchantDocumentsFragment = merchantDocumentsFragment
                )
            }
            /**
             * This array is declared after invoke, but the companion is initialised before invoke
             * can run, so the array is already filled when it is indexed. Both entries are
             * fragment fields keyed on __typename.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null),
                ResponseField.forFragment("__typename", "__typename", null)
            )
        }
    }

    companion object {
        /**
         * trimMargin removes each line's leading whitespace up to and including the `|`. This
         * leaves the definition indented only by its own spaces.
         */
        val FRAGMENT_DEFINITION: String = """
            |fragment MerchantSettingsFragment on Session {
            |  __typename
            |  id
            |  user {
            |    __typename
            |    id
            |    contactMobile
            |    merchantUser {
            |      __typename
            |      isPrincipal
            |      permissions {
            |        __typename
            |        canGenerateStaticPaymentQr
            |        canWithdrawAtAgent
            |        canWithdrawViaBank
            |        canUploadDocuments
            |        canEsignDocuments
            |      }
            |      sweepTargets {
            |        __typename
            |        wallet {
            |          __typename
            |          id
            |        }
            |      }
            |    }
            |    merchant {
            |      __typename
            |      id
            |      country
            |    }
            |  }
            |  ...MerchantWithdrawFragment
            |  ...MerchantDocumentsFragment
            |}
            """.trimMargin()

        /**
         * Entries 0 to 2 line up with the reads in the outer invoke and the writes in the outer
         * marshaller.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forObject("user", "user", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * Reads this object's own fields first. It then builds Fragments from the very same
         * reader, since spread fragments share this object's level in the response.
         */
        operator fun invoke(reader: ResponseReader): MerchantSettingsFragment {
            return MerchantSettingsFragment(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                user = reader.readObject(RESPONSE_FIELDS[2]) { User(it) }!!,
                fragments = Fragments(reader)
            )
        }

        /**
         * Wraps invoke in a ResponseFieldMapper, so callers that need a mapper rather than a
         * function can parse this fragment.
         */
        fun Mapper(): ResponseFieldMapper<MerchantSettingsFragment> = ResponseFieldMapper { reader -> invoke(reader) }
    }
}
