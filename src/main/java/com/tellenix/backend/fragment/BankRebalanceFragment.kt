/*
 * Reads a GraphQL result for a User selection into nested immutable data classes, and can write
 * the same values back out. Each class has a companion invoke and a marshaller. invoke reads
 * fields from a ResponseReader by index into its private RESPONSE_FIELDS array, and marshaller
 * writes them through a writer using the same indices, so the array order, the reads and the
 * writes must stay aligned. Nested objects are read by calling the child's invoke inside
 * readObject and written through the child's marshaller, giving the chain User, AgentUser, Agent,
 * FloatWallet.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.AgentPermission
import com.tellenix.backend.type.CustomType

data class BankRebalanceFragment(
  val __typename: String,
  val id: String,
  val agentUser: AgentUser?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast holds only because index 1 is built with forCustomType; putting a plain field at
    // that index would fail the cast at runtime.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    // agentUser is the one nullable field at this level, so a null is passed on as a null object
    // instead of calling marshaller.
    writer.writeObject(RESPONSE_FIELDS[2], agentUser?.marshaller())
  }

  data class AgentUser(
    val __typename: String,
    val permissions: List<AgentPermission>?,
    val agent: Agent
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Permissions are written by their rawValue strings. A null list is still handed to
      // writeList, and the null-safe forEach then writes no items.
      writer.writeList(RESPONSE_FIELDS[1], permissions) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeString(it.rawValue) }
      }
      writer.writeObject(RESPONSE_FIELDS[2], agent.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("permissions", "permissions",
          null, true, null), ResponseField.forObject("agent", "agent", null, false, null))

      /**
       * Each !! throws a NullPointerException when a field declared non-null is missing. Each
       * permission item that comes back as null is asserted with !! as well, so one null item
       * fails the whole read.
       */
      operator fun invoke(reader: ResponseReader): AgentUser = AgentUser(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        permissions = reader.readList<AgentPermission>(RESPONSE_FIELDS[1]) { reader ->
          AgentPermission.Companion.safeValueOf(reader.readString())
        }?.map { it!! },
        agent = reader.readObject<Agent>(RESPONSE_FIELDS[2]) { reader ->
          Agent(reader)
        }!!
      )
    }
  }

  data class Agent(
    val __typename: String,
    val floatWallet: FloatWallet,
    val id: String,
    val name: String,
    val ufid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], floatWallet.marshaller())
      // ID values go through writeCustom with the CustomTypeField at index 2, matching
      // readCustomType in invoke.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], ufid)
    }

    companion object {
      /**
       * Index order here is __typename, floatWallet, id, name, ufid, and both marshaller and
       * invoke depend on it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("floatWallet", "floatWallet",
          null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("ufid", "ufid", null, false, null))

      operator fun invoke(reader: ResponseReader): Agent = Agent(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        floatWallet = reader.readObject<FloatWallet>(RESPONSE_FIELDS[1]) { reader ->
          FloatWallet(reader)
        }!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
        name = reader.readString(RESPONSE_FIELDS[3])!!,
        ufid = reader.readString(RESPONSE_FIELDS[4])!!
      )
    }
  }

  data class FloatWallet(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null))

      /**
       * Both fields are declared non-null, so a response missing either one throws here.
       */
      operator fun invoke(reader: ResponseReader): FloatWallet = FloatWallet(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      )
    }
  }

  companion object {
    /**
     * The true flag on agentUser marks it optional, which matches the nullable property and the
     * missing !! in invoke below.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false,
        CustomType.ID, null), ResponseField.forObject("agentUser", "agentUser", null, true, null))

    /**
     * The query text lists the same fields as the RESPONSE_FIELDS arrays, so a change to either
     * must be mirrored in the other.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment BankRebalanceFragment on User {\n  __typename\n  id\n  agentUser {\n    __typename\n    permissions\n    agent {\n      __typename\n      floatWallet {\n        __typename\n        id\n      }\n      id\n      name\n      ufid\n    }\n  }\n}"

    /**
     * This is the top-level entry point. An absent agentUser yields null here, while a missing
     * __typename or id throws.
     */
    operator fun invoke(reader: ResponseReader): BankRebalanceFragment = BankRebalanceFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      agentUser = reader.readObject<AgentUser>(RESPONSE_FIELDS[2]) { reader ->
        AgentUser(reader)
      }
    )

    /**
     * Wraps invoke as a ResponseFieldMapper so callers that expect a mapper can build the fragment
     * from a reader.
     */
    fun Mapper(): ResponseFieldMapper<BankRebalanceFragment> = ResponseFieldMapper {
      invoke(it)
    }
  }
}
