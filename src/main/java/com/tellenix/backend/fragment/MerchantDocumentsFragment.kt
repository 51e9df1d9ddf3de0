/*
 * Converts one GraphQL selection on a Session between Apollo response readers and writers and
 * immutable Kotlin objects. The selection covers the session's user, that user's merchant (with
 * wallet, compliance documents and category) and the accepted ID document. On reading, each
 * companion invoke pulls fields in the order of its own RESPONSE_FIELDS table and hands nested
 * objects to the nested type's invoke. Each marshaller writes the same fields back at the same
 * indices. Required fields are forced with !!, so a missing value throws NullPointerException,
 * while optional ones stay null.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.CustomType
import java.util.Date

/**
 * Top-level result holding the Session's own fields; it is a plain class, so equals, hashCode and
 * toString are written out by hand below.
 */
class MerchantDocumentsFragment(
    val __typename: String,
    val id: String,
    val user: User
) : GraphqlFragment {
    /**
     * Writes typename, id and user at indices 0, 1 and 2, matching the reads in invoke; the user
     * subtree is written by User.marshaller, which recurses into merchant and ID document.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The cast is needed because writeCustom takes a CustomTypeField; index 1 is built with
        // forCustomType and CustomType.ID, so the cast holds while id itself stays a String.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
        // user is non-null here, so its marshaller is called directly, unlike the nested optional
        // objects that go through ?. and may pass null.
        writer.writeObject(RESPONSE_FIELDS[2], this.user.marshaller())
    }

    /**
     * Two fragments are equal when all three properties match; user is compared with its
     * data-class equals, which recurses through merchant, wallet, the document list and the ID
     * document.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantDocumentsFragment) return false
        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (user != other.user) return false
        return true
    }

    /**
     * Combines the same three fields as equals, so equal objects hash alike; with hashes 1, 2 and
     * 3 the result is (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + user.hashCode()
        return result
    }

    /**
     * user prints through its data-class toString, so the string includes every nested value,
     * legalName and idNumber among them.
     */
    override fun toString(): String =
        "MerchantDocumentsFragment(__typename=$__typename, id=$id, user=$user)"

    companion object {
        /**
         * Wraps invoke in a ResponseFieldMapper for Apollo calls that take a mapper rather than a
         * reader.
         */
        fun Mapper(): ResponseFieldMapper<MerchantDocumentsFragment> =
            ResponseFieldMapper { reader ->
                MerchantDocumentsFragment.invoke(reader)
            }

        /**
         * Reads indices 0 to 2 in order; the lambda's reader parameter shadows the outer one and
         * is scoped to the user object, and each !! turns an absent required field into
         * NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): MerchantDocumentsFragment =
            MerchantDocumentsFragment(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader ->
                    User.invoke(reader)
                }!!
            )

        /**
         * Field descriptors given as response name, field name, arguments, optional flag, an extra
         * scalar type for custom fields, and conditions; all three are required here (optional
         * false), and their positions are the indices used by invoke and marshaller.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forCustomType(
                "id",
                "id",
                null,
                false,
                CustomType.ID,
                null
            ),
            ResponseField.forObject(
                "user",
                "user",
                null,
                false,
                null
            )
        )

        /**
         * GraphQL text for this selection; it spreads DocumentEntryFragment, so any document sent
         * with it must also carry that fragment's definition, since GraphQL rejects undefined
         * spreads; trimIndent strips the shared leading indentation.
         */
        val FRAGMENT_DEFINITION: String = """
      fragment MerchantDocumentsFragment on Session {
        __typename
        id
        user {
          __typename
          id
          merchant {
            __typename
            id
            subcity
            wallet {
              __typename
              id
            }
            complianceDocuments {
              __typename
              ...DocumentEntryFragment
            }
            category {
              __typename
              id
            }
          }
          acceptedIdDocument {
            __typename
            legalName
            dateOfBirth
            idNumber
          }
        }
      }
      """.trimIndent()
    }

    /**
     * Merchant wallet reduced to its typename and an ID-typed identifier, both required.
     */
    data class Wallet(
        val __typename: String,
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
        }

        companion object {
            /**
             * Both fields are required, so a response lacking either throws NullPointerException
             * at the !!.
             */
            operator fun invoke(reader: ResponseReader): Wallet {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                return Wallet(
                    __typename = __typename,
                    id = id
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomType.ID,
                    null
                )
            )
        }
    }

    /**
     * One compliance document: its typename plus a holder for the fields that the
     * DocumentEntryFragment spread contributes.
     */
    data class ComplianceDocument(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // The fragment's fields are written into the same writer right after typename, so they
            // land in this object and not under a nested key.
            this.fragments.marshaller().marshal(writer)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ComplianceDocument {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from this same reader rather than through readObject, because
                // spread fields sit alongside __typename in one JSON object.
                val fragments = Fragments.invoke(reader)
                return ComplianceDocument(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }

        /**
         * Holds the single fragment spread at this position of the selection.
         */
        data class Fragments(
            val documentEntryFragment: DocumentEntryFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this.documentEntryFragment.marshaller())
            }

            companion object {
                /**
                 * readFragment uses the forFragment descriptor at index 0 and delegates parsing to
                 * DocumentEntryFragment; !! throws if the reader returns null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val documentEntryFragment =
                        reader.readFragment<DocumentEntryFragment>(RESPONSE_FIELDS[0]) { reader ->
                            DocumentEntryFragment.invoke(reader)
                        }!!
                    return Fragments(
                        documentEntryFragment = documentEntryFragment
                    )
                }

                /**
                 * forFragment takes only response name, field name and conditions; null conditions
                 * put no type restriction on the fragment here.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }
    }

    /**
     * Merchant category; unlike the other ids, its id is read and written with plain string calls,
     * so no custom-type handling applies to it.
     */
    data class Category(
        val __typename: String,
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.id)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Category {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readString(RESPONSE_FIELDS[1])!!
                return Category(
                    __typename = __typename,
                    id = id
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "id",
                    "id",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * Merchant data where everything but typename and id is optional, matching the true flags at
     * indices 2 to 5 below.
     */
    data class Merchant(
        val __typename: String,
        val id: String,
        val subcity: String?,
        val wallet: Wallet?,
        val complianceDocuments: List<ComplianceDocument>?,
        val category: Category?
    ) {
        /**
         * Writes the six fields in table order; each optional object is passed as null through ?.
         * when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
            writer.writeString(RESPONSE_FIELDS[2], this.subcity)
            writer.writeObject(RESPONSE_FIELDS[3], this.wallet?.marshaller())
            // The list callback receives the list and writes each document with its own
            // marshaller; when the list is null the lambda writes nothing itself.
            writer.writeList(RESPONSE_FIELDS[4], this.complianceDocuments) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[5], this.category?.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Merchant {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // subcity is optional, so it is passed through without !! and may be null.
                val subcity = reader.readString(RESPONSE_FIELDS[2])
                val wallet = reader.readObject<Wallet>(RESPONSE_FIELDS[3]) { reader ->
                    Wallet.invoke(reader)
                }
                // Each list element is read as an object and parsed by ComplianceDocument.invoke;
                // ?.map keeps a missing list as null but throws NullPointerException on any null
                // element, so a list of [doc, null] fails the whole read.
                val complianceDocuments =
                    reader.readList<ComplianceDocument>(RESPONSE_FIELDS[4]) { reader ->
                        reader.readObject<ComplianceDocument> { reader ->
                            ComplianceDocument.invoke(reader)
                        }
                    }?.map { it!! }
                val category = reader.readObject<Category>(RESPONSE_FIELDS[5]) { reader ->
                    Category.invoke(reader)
                }
                return Merchant(
                    __typename = __typename,
                    id = id,
                    subcity = subcity,
                    wallet = wallet,
                    complianceDocuments = complianceDocuments,
                    category = category
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomType.ID,
                    null
                ),
                ResponseField.forString(
                    "subcity",
                    "subcity",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "wallet",
                    "wallet",
                    null,
                    true,
                    null
                ),
                ResponseField.forList(
                    "complianceDocuments",
                    "complianceDocuments",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "category",
                    "category",
                    null,
                    true,
                    null
                )
            )
        }
    }

    /**
     * The user's accepted ID document; dateOfBirth is read through CustomType.DATETIME as
     * java.util.Date and may be null, while the other three fields are required.
     */
    data class AcceptedIdDocument(
        val __typename: String,
        val legalName: String,
        val dateOfBirth: Date?,
        val idNumber: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.legalName)
            // dateOfBirth may be null, and writeCustom accepts a nullable value, so an absent date
            // is written as null.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.dateOfBirth)
            writer.writeString(RESPONSE_FIELDS[3], this.idNumber)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): AcceptedIdDocument {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val legalName = reader.readString(RESPONSE_FIELDS[1])!!
                // No !! here because index 2 is optional; the Date value comes from whichever
                // adapter the Apollo client uses for CustomType.DATETIME.
                val dateOfBirth = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
                val idNumber = reader.readString(RESPONSE_FIELDS[3])!!
                return AcceptedIdDocument(
                    __typename = __typename,
                    legalName = legalName,
                    dateOfBirth = dateOfBirth,
                    idNumber = idNumber
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "legalName",
                    "legalName",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "dateOfBirth",
                    "dateOfBirth",
                    null,
                    true,
                    CustomType.DATETIME,
                    null
                ),
                ResponseField.forString(
                    "idNumber",
                    "idNumber",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * The session's user: typename and id are required, while merchant and acceptedIdDocument are
     * optional and read only when present.
     */
    data class User(
        val __typename: String,
        val id: String,
        val merchant: Merchant?,
        val acceptedIdDocument: AcceptedIdDocument?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
            // ?. passes null to writeObject when the user has no merchant, and likewise for the ID
            // document on the next line.
            writer.writeObject(RESPONSE_FIELDS[2], this.merchant?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], this.acceptedIdDocument?.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): User {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // Merchant.invoke runs only when the response holds an object at this key;
                // otherwise merchant stays null.
                val merchant = reader.readObject<Merchant>(RESPONSE_FIELDS[2]) { reader ->
                    Merchant.invoke(reader)
                }
                // Read after merchant to follow the order of the field table, so both indices line
                // up with marshaller.
                val acceptedIdDocument = reader.readObject<AcceptedIdDocument>(RESPONSE_FIELDS[3]) { reader ->
                    AcceptedIdDocument.invoke(reader)
                }
                return User(
                    __typename = __typename,
                    id = id,
                    merchant = merchant,
                    acceptedIdDocument = acceptedIdDocument
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomType.ID,
                    null
                ),
                ResponseField.forObject(
                    "merchant",
                    "merchant",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "acceptedIdDocument",
                    "acceptedIdDocument",
                    null,
                    true,
                    null
                )
            )
        }
    }
}
