/*
 * Turns a GraphQL `MerchantWithdrawFragment` result on a `Session` into a tree of Kotlin data
 * classes, and writes that tree back out. Each nested type keeps a private `RESPONSE_FIELDS` array
 * in its companion, and its `invoke` (reading from a `ResponseReader`) and `marshaller` (writing
 * to a `ResponseWriter`) both address fields by index into that array. Reading starts at the outer
 * companion's `invoke` or `Mapper`. It takes the session scalars, then descends `user` →
 * `merchantUser` (permissions and sweep targets) and `user` → `merchant` → `wallet`, and finally
 * reads the `MerchantCardFragment` spread from the same reader. Marshalling walks the same tree in
 * the same order. Every non-null field is forced with `!!`, so a null arriving for a non-optional
 * field throws `NullPointerException` while parsing.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.tellenix.backend.type.CustomType
import com.tellenix.backend.type.MerchantSweepType
import com.tellenix.models.CurrencyAmount

/**
 * Root of the parsed tree; `fragments` carries the spread fragment data that the server returns
 * inline on the same session object rather than under its own field.
 */
data class MerchantWithdrawFragment( val __typename: String, val id: String, val user: User, val fragments: Fragments) : GraphqlFragment {
     /**
      * User node of the session. `merchantUser` and `merchant` are both optional, so a user may
      * carry either, both or neither.
      */
     data class User( val __typename: String, val id: String, val merchantUser: MerchantUser?, val merchant: Merchant?) {
          companion object {
            
              /**
               * The indexes 0–3 used by both `invoke` and `marshaller` refer to positions in this
               * array, so entries must not be reordered without updating both methods.
               */
              private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null,false,  null),
              ResponseField.forCustomType("id", "id", null,false,  CustomType.ID, null),
              ResponseField.forObject("merchantUser", "merchantUser", null,true,  null),
              ResponseField.forObject("merchant", "merchant", null,true,  null)
              )
            
              /**
               * Reads the fields one by one in array order. The two scalar fields are forced
               * non-null, while the two object fields keep a null result as null.
               */
              operator fun invoke (reader: ResponseReader) : User {
            
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // `readObject` runs the lambda only when the field has an object value; otherwise
                // it yields null and `merchantUser` stays null.
                val merchantUser = reader.readObject<MerchantUser>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
                MerchantUser.invoke(reader)
              }
                val merchant = reader.readObject<Merchant>(RESPONSE_FIELDS[3]) { reader: ResponseReader ->
                Merchant.invoke(reader)
              }

              return User(__typename, id, merchantUser, merchant)
              }
            }
            /**
             * Nullable children are passed as `?.marshaller()`, so an absent `merchantUser` or
             * `merchant` is written as a null object instead of failing.
             */
            fun marshaller() =  ResponseFieldMarshaller {  writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeObject(RESPONSE_FIELDS[2], merchantUser?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], merchant?.marshaller())
                }
          }

     /**
      * Merchant-side user data: a required `permissions` object and a required, non-null list of
      * sweep targets.
      */
     data class MerchantUser( val __typename: String, val permissions: Permissions, val sweepTargets: List<SweepTarget>) {
          companion object {
            
              private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null,false,  null),
              ResponseField.forObject("permissions", "permissions", null,false,  null),
              ResponseField.forList("sweepTargets", "sweepTargets", null,false,  null)
              )
            
              operator fun invoke (reader: ResponseReader) : MerchantUser {
            
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val permissions = reader.readObject<Permissions>(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                Permissions.invoke(reader)
              }!!
                // Each list item is read as an object through `SweepTarget.invoke`. The `!!` on
                // the list and `map { it!! }` on its elements mean that a null list or any null
                // element throws. An empty list passes through as an empty list.
                val sweepTargets = reader.readList<SweepTarget>(RESPONSE_FIELDS[2]) { reader: ResponseReader.ListItemReader ->
                reader.readObject<SweepTarget> {  reader: ResponseReader -> 
                SweepTarget.invoke(reader)
              }
              }!!.map { it!! }

              return MerchantUser(__typename, permissions, sweepTargets)
              }
            }
            fun marshaller() =  ResponseFieldMarshaller {  writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], permissions.marshaller())
                // The list writer receives `sweepTargets` as `value` and writes each target with
                // its own marshaller. The `?.forEach` writes no items when `value` is null.
                writer.writeList(RESPONSE_FIELDS[2] , sweepTargets) { value: List<com.tellenix.backend.fragment.MerchantWithdrawFragment.SweepTarget>?, listItemWriter: ResponseWriter.ListItemWriter -> 
                value?.forEach { value: com.tellenix.backend.fragment.MerchantWithdrawFragment.SweepTarget ->  
                listItemWriter.writeObject(value.marshaller())
                }
                }
                }
          }
                      
     /**
      * Withdrawal permissions. Both flags are nullable Booleans, so null means no value came back
      * for that flag, which is distinct from false.
      */
     data class Permissions( val __typename: String, val canWithdrawAtAgent: Boolean?, val canWithdrawViaBank: Boolean?) {
          companion object {
            
              private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null,false,  null),
              ResponseField.forBoolean("canWithdrawAtAgent", "canWithdrawAtAgent", null,true,  null),
              ResponseField.forBoolean("canWithdrawViaBank", "canWithdrawViaBank", null,true,  null)
              )
            
              operator fun invoke (reader: ResponseReader) : Permissions {
            
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // `readBoolean` is not forced with `!!` here, matching the `true` nullability flag
                // in `RESPONSE_FIELDS`.
                val canWithdrawAtAgent = reader.readBoolean(RESPONSE_FIELDS[1])
                val canWithdrawViaBank = reader.readBoolean(RESPONSE_FIELDS[2])

                return Permissions(__typename, canWithdrawAtAgent, canWithdrawViaBank)
              }
            }
            fun marshaller() =  ResponseFieldMarshaller {  writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], canWithdrawAtAgent)
                writer.writeBoolean(RESPONSE_FIELDS[2], canWithdrawViaBank)
                }
          }
                          
     /**
      * One destination a merchant can withdraw to. `type` is an optional enum, and `fragments`
      * holds the `MerchantSweepFragment` fields read from the same object.
      */
     data class SweepTarget( val __typename: String, val id: String, val description: String?, val subDescription: String?, val type: MerchantSweepType?, val fragments: Fragments) {
          companion object {
            
              private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null,false,  null),
              ResponseField.forCustomType("id", "id", null,false,  CustomType.ID, null),
              ResponseField.forString("description", "description", null,true,  null),
              ResponseField.forString("subDescription", "subDescription", null,true,  null),
              ResponseField.forEnum("type", "type", null,true,  null),
              ResponseField.forString("__typename", "__typename", null,false,  null)
              )
            
              operator fun invoke (reader: ResponseReader) : SweepTarget {
            
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val description = reader.readString(RESPONSE_FIELDS[2])
                val subDescription = reader.readString(RESPONSE_FIELDS[3])
                // The enum arrives as a raw string and is converted with
                // `MerchantSweepType.safeValueOf`. A null string leaves `type` null without
                // calling the converter.
                val type = reader.readString(RESPONSE_FIELDS[4])?.let{ MerchantSweepType.safeValueOf(it)}

                // Fragment fields are read from this same `reader`, not from a nested object,
                // because a fragment spread's fields sit alongside the target's own fields.
                val fragments = Fragments.invoke(reader)

                return SweepTarget(__typename, id, description, subDescription, type, fragments)
              }
            }
            /**
             * Wrapper for the `MerchantSweepFragment` spread on a sweep target; the `!!` below
             * makes that fragment required.
             */
            data class Fragments( val merchantSweepFragment: MerchantSweepFragment) {
                          companion object {
                          private val RESPONSE_FIELDS = arrayOf(
                            ResponseField.forFragment("__typename","__typename", null)
                          )
                          /**
                           * `readFragment` is keyed on a `__typename` fragment field, and its
                           * lambda parses the current object as a `MerchantSweepFragment`.
                           */
                          operator fun invoke(reader: ResponseReader) = Fragments(
                            merchantSweepFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                          MerchantSweepFragment.invoke(reader) }!!
                            )
                          }
                          fun marshaller() =  ResponseFieldMarshaller {  writer: ResponseWriter -> 
                            writer.writeFragment(merchantSweepFragment.marshaller())
                          }
                        }
            fun marshaller() =  ResponseFieldMarshaller {  writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], description)
                writer.writeString(RESPONSE_FIELDS[3], subDescription)
                // The enum is written back as its `rawValue`, the counterpart of `safeValueOf` in
                // `invoke`, so a null `type` is written as a null string.
                writer.writeString(RESPONSE_FIELDS[4], type?.rawValue)
                // The fragment is marshalled into the same `writer` rather than under a separate
                // field, mirroring how `invoke` reads it from the same reader.
                fragments.marshaller().marshal(writer)
                }
          }
                      
     /**
      * Merchant record with an optional wallet; a null wallet is read and written as null.
      */
     data class Merchant( val __typename: String, val id: String, val wallet: Wallet?) {
          companion object {
            
              private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null,false,  null),
              ResponseField.forCustomType("id", "id", null,false,  CustomType.ID, null),
              ResponseField.forObject("wallet", "wallet", null,true,  null)
              )
            
              operator fun invoke (reader: ResponseReader) : Merchant {
            
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val wallet = reader.readObject<Wallet>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
                Wallet.invoke(reader)
              }

              return Merchant(__typename, id, wallet)
              }
            }
            fun marshaller() =  ResponseFieldMarshaller {  writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeObject(RESPONSE_FIELDS[2],wallet?.marshaller())
                }
          }
                          
     /**
      * Merchant wallet. Every field is required, and `balance` is a money scalar typed as
      * `CurrencyAmount`.
      */
     data class Wallet( val __typename: String, val id: String, val balance: CurrencyAmount, val country: String) {
          companion object {
            
              private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null,false,  null),
              ResponseField.forCustomType("id", "id", null,false,  CustomType.ID, null),
              ResponseField.forCustomType("balance", "balance", null,false,  CustomType.MONEY, null),
              ResponseField.forString("country", "country", null,false,  null)
              )
            
              operator fun invoke (reader: ResponseReader) : Wallet {
            
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                // `balance` is read through the `CustomType.MONEY` field definition, and
                // `readCustomType<CurrencyAmount>` hands back the converted value, which is then
                // forced non-null.
                val balance = reader.readCustomType<CurrencyAmount>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                val country = reader.readString(RESPONSE_FIELDS[3])!!

                return Wallet(__typename, id, balance, country)
              }
            }
            fun marshaller() =  ResponseFieldMarshaller {  writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                // The money value is written with the same `CustomType.MONEY` field, so reading
                // and writing use the same scalar mapping.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, balance)
                writer.writeString(RESPONSE_FIELDS[3], country)
                }
          }
                  
         /**
          * Outer companion holding the session-level field table, the fragment's query text and
          * the entry points for parsing.
          */
         companion object {
           
             private val RESPONSE_FIELDS = arrayOf(
             ResponseField.forString("__typename", "__typename", null,false,  null),
             ResponseField.forCustomType("id", "id", null,false,  CustomType.ID, null),
             ResponseField.forObject("user", "user", null,false,  null),
             ResponseField.forString("__typename", "__typename", null,false,  null)
             )
           
             /**
              * GraphQL source of this fragment. Its field shape and nesting mirror the data
              * classes above, so a field added here needs a matching class field,
              * `RESPONSE_FIELDS` entry, read and write.
              */
             val FRAGMENT_DEFINITION: String = "fragment MerchantWithdrawFragment on Session {\n  __typename\n  id\n  user {\n    __typename\n    id\n    merchantUser {\n      __typename\n      permissions {\n        __typename\n        canWithdrawAtAgent\n        canWithdrawViaBank\n      }\n      sweepTargets {\n        __typename\n        id\n        description\n        subDescription\n        type\n        ...MerchantSweepFragment\n      }\n    }\n    merchant {\n      __typename\n      id\n      wallet {\n        __typename\n        id\n        balance\n        country\n      }\n    }\n  }\n  ...MerchantCardFragment\n}"
           
             /**
              * Reads the session `__typename` and `id`, then the required `user` object (forced
              * with `!!`), then the card fragment from the same reader, in that order.
              */
             operator fun invoke (reader: ResponseReader) : MerchantWithdrawFragment {
           
               val __typename = reader.readString(RESPONSE_FIELDS[0])!!
               val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
               val user = reader.readObject<User>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
               User.invoke(reader)
             }!!

             // Reads the `MerchantCardFragment` spread from the session object itself, after its
             // own fields.
             val fragments = Fragments.invoke(reader)
             return MerchantWithdrawFragment(__typename, id, user, fragments)
            }
            /**
             * Adapts `invoke` to the `ResponseFieldMapper` interface, so callers that need a
             * mapper object can parse this fragment.
             */
            fun Mapper(): ResponseFieldMapper<MerchantWithdrawFragment> = object : ResponseFieldMapper<MerchantWithdrawFragment> {
            override fun map(responseReader: ResponseReader): MerchantWithdrawFragment {
            return invoke(responseReader)
             }
            }
            }
            /**
             * Implements `GraphqlFragment`: it writes the session fields, the nested user tree and
             * then the card fragment inline into the same writer.
             */
            override fun marshaller() =  ResponseFieldMarshaller {  writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeObject(RESPONSE_FIELDS[2], user.marshaller())
                fragments.marshaller().marshal(writer)
                }
                  
       /**
        * Holds the `MerchantCardFragment` spread on the session. The `!!` in `invoke` makes that
        * fragment required, so a missing one throws during parsing.
        */
       data class Fragments( val merchantCardFragment: MerchantCardFragment) {
         companion object {
           private val RESPONSE_FIELDS = arrayOf(
             ResponseField.forFragment("__typename","__typename", null)
           )
           operator fun invoke(reader: ResponseReader) = Fragments(
             merchantCardFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
           MerchantCardFragment.invoke(reader) }!!
             )
           }
           fun marshaller() =  ResponseFieldMarshaller {  writer: ResponseWriter -> 
             writer.writeFragment(merchantCardFragment.marshaller())
           }
         }
       }
