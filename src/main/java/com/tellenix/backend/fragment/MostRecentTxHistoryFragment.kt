/*
 * Reads a wallet's recent history connection into models and writes it back for the cache, one
 * nesting level per class: the fragment holds a HistoryConnection, whose edges list holds Edge
 * objects, each with an optional Node. A Node's Fragments reads HistoryNodeFragment from the
 * node's own JSON object. Each class reads and writes by index into its own private
 * RESPONSE_FIELDS. The history arguments appear both in FRAGMENT_DEFINITION's text and in
 * RESPONSE_FIELDS' argument map, and the two must agree: the text decides what the server returns,
 * and the map decides the key the result is cached under.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.tellenix.backend.type.CustomType
import java.util.Date

/**
 * The latest ten entries of a wallet's history, pending and cancelled ones included. Operations
 * that change a balance select it on the wallet they return, so the cached history is refreshed
 * along with the balance.
 */
data class MostRecentTxHistoryFragment(
  val __typename: String,
  val id: String,
  val historyConnection: HistoryConnection?
) : GraphqlFragment {
  /**
   * historyConnection is optional. When it is null, a null object is written and nothing below it
   * is visited.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], historyConnection?.marshaller())
    }

  /**
   * The edges list is always present; an edge in it may be null.
   */
  data class HistoryConnection(
    val __typename: String,
    val edges: List<Edge?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes each edge as a list item and each null edge as a null item, so a list such as
        // [edge, null, edge] keeps its three positions in order.
        writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
          value?.forEach { edge -> listItemWriter.writeObject(edge?.marshaller()) }
        }
      }

    companion object {
      /**
       * edges must be present: a missing or null list throws at the !!. A null item inside the
       * list is kept as null by readObject, and an empty list gives an empty edges.
       */
      operator fun invoke(reader: ResponseReader): HistoryConnection = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> { reader ->
              Edge(reader)
            }
          }!!
          HistoryConnection(__typename = __typename, edges = edges)
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null)
      )
    }
  }

  /**
   * One history entry with its paging cursor, a DateTime like the cursor of the merchant history.
   */
  data class Edge(
    val __typename: String,
    val cursor: Date,
    val node: Node?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // cursor goes back through the DATETIME custom type, so the same adapter that produced the
        // Date turns it back into the scalar.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, cursor)
        writer.writeObject(RESPONSE_FIELDS[2], node?.marshaller())
      }

    companion object {
      /**
       * cursor is forced. A null node is allowed, and Node's invoke is then not called.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // The adapter registered for CustomType.DATETIME must produce a java.util.Date for this
          // read to succeed.
          val cursor = readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          val node = readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
            Node(reader)
          }
          Edge(__typename = __typename, cursor = cursor, node = node)
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("cursor", "cursor", null, false, CustomType.DATETIME, null),
          ResponseField.forObject("node", "node", null, true, null)
      )
    }
  }

  data class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into the node itself, as the spread merges them.
        fragments.marshaller().marshal(writer)
      }

    /**
     * Every history node carries HistoryNodeFragment, since the spread has no type condition.
     */
    data class Fragments(
      val historyNodeFragment: HistoryNodeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
          writer.writeFragment(historyNodeFragment.marshaller())
        }

      companion object {
        /**
         * If readFragment yields no HistoryNodeFragment for the node, the !! throws, so every Node
         * carries one.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            val historyNodeFragment = readFragment<HistoryNodeFragment>(RESPONSE_FIELDS[0]) { reader ->
              HistoryNodeFragment(reader)
            }!!
            Fragments(historyNodeFragment = historyNodeFragment)
          }

        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      /**
       * Reads __typename, then passes the same reader to Fragments, so both read from one JSON
       * object and no key is read for the spread.
       */
      operator fun invoke(reader: ResponseReader): Node = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val fragments = Fragments(reader)
          Node(__typename = __typename, fragments = fragments)
        }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    /**
     * id and __typename are required and forced. historyConnection may be null, in which case
     * HistoryConnection's invoke is skipped.
     */
    operator fun invoke(reader: ResponseReader): MostRecentTxHistoryFragment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val historyConnection = readObject<HistoryConnection>(RESPONSE_FIELDS[2]) { reader ->
          HistoryConnection(reader)
        }
        MostRecentTxHistoryFragment(__typename = __typename, id = id, historyConnection =
            historyConnection)
      }

    /**
     * The text SendMutation, PayMerchantMutation and PayBill2Mutation inline where they spread
     * ...MostRecentTxHistoryFragment.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment MostRecentTxHistoryFragment on Wallet {
        |  __typename
        |  id
        |  historyConnection(last: 10, includePending: true, includeCancelled: true, sortAll: true) {
        |    __typename
        |    edges {
        |      __typename
        |      cursor
        |      node {
        |        __typename
        |        ...HistoryNodeFragment
        |      }
        |    }
        |  }
        |}
        """.trimMargin()

    /**
     * The arguments of historyConnection are literals, so they are part of the field's cache key:
     * a selection of the same connection with other arguments is cached apart.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("historyConnection", "historyConnection", mapOf<String, Any>(
            "last" to 10,
            "includePending" to true,
            "includeCancelled" to true,
            "sortAll" to true), true, null)
    )

    /**
     * Wraps invoke as the ResponseFieldMapper that Apollo's parser takes.
     */
    fun Mapper(): ResponseFieldMapper<MostRecentTxHistoryFragment> =
        ResponseFieldMapper.invoke<MostRecentTxHistoryFragment> { invoke(it) }
  }
}
