/*
 * Converts the RequestedDocumentsFragment selection on a User between Apollo response readers and
 * writers and immutable data classes. Parsing starts at the companion invoke, which reads the user
 * fields and hands each list element to RequestedDocument. RequestedDocument reads its own
 * __typename, then passes the same reader to Fragments, which builds the nested
 * DocumentEntryFragment. Marshalling walks the same tree, and each level writes its fields with
 * the definitions it reads them with.
 */
package com.tellenix.backend.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.tellenix.backend.type.CustomType

data class RequestedDocumentsFragment(
  val __typename: String,
  val id: String,
  val requestedDocuments: List<RequestedDocument>
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // A null list is skipped by the safe call; otherwise each document is written as a nested
      // object through its own marshaller.
      it.writeList(RESPONSE_FIELDS[2], requestedDocuments) { `$item`, listItemWriter ->
        `$item`?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }
  }

  data class RequestedDocument(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the spread fragment's fields into this same object rather than a nested one,
        // matching how Fragments reads them from the same response object.
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val documentEntryFragment: DocumentEntryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(documentEntryFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The result is forced non-null, so a document whose spread data is missing throws here.
          val documentEntryFragment = reader.readFragment<DocumentEntryFragment>(RESPONSE_FIELDS[0]) {
            DocumentEntryFragment(it)
          }!!
          return Fragments(
            documentEntryFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RequestedDocument {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return RequestedDocument(
          __typename,
          fragments
        )
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forList("requestedDocuments", "requestedDocuments", null, false, null)
    )

    /**
     * GraphQL text for operations that use this fragment; trimMargin strips each line up to and
     * including its leading bar.
     */
    val FRAGMENT_DEFINITION: String = """fragment RequestedDocumentsFragment on User {
      |  __typename
      |  id
      |  requestedDocuments {
      |    __typename
      |    ...DocumentEntryFragment
      |  }
      |}""".trimMargin()


    operator fun invoke(reader: ResponseReader): RequestedDocumentsFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      // Each entry is parsed as an object; the map forces every element non-null, so a single null
      // entry throws instead of producing a list with nullable items.
      val requestedDocuments = reader.readList(RESPONSE_FIELDS[2]) {
        it.readObject {
          RequestedDocument(it)
        }
      }!!.map { it!! }
      return RequestedDocumentsFragment(
        __typename,
        id,
        requestedDocuments
      )
    }

    /**
     * Wraps the companion invoke so Apollo can parse a response object into this fragment.
     */
    fun Mapper(): ResponseFieldMapper<RequestedDocumentsFragment> = ResponseFieldMapper.invoke { invoke(it) }
  }
}
