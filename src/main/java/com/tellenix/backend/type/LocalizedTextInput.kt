/*
 * Serializes localized text for a GraphQL request. The default text is always written, and each
 * language field is added only when the caller supplied it.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class LocalizedTextInput(
    val default_: String,
    val fr: Input<String> = Input.absent(),
    val en: Input<String> = Input.absent(),
    val so: Input<String> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeString("default", default_)
        // Input.absent() leaves defined false, so an unset language is left out of the payload
        // instead of being sent as null.
        if (fr.defined) {
            writer.writeString("fr", fr.value)
        }
        if (en.defined) {
            writer.writeString("en", en.value)
        }
        if (so.defined) {
            writer.writeString("so", so.value)
        }
    }
}
