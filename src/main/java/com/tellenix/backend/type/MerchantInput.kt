/*
 * Builds a partial merchant record for a GraphQL request. Every field starts as Input.absent(),
 * and the marshaller writes a key only for fields the caller defined, so one instance can carry
 * any subset. A defined field whose value is null is still passed to the writer.
 */
package com.tellenix.backend.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class MerchantInput(
    val coords: Input<CoordinatesInput?> = Input.absent(),
    val principalMobile: Input<String?> = Input.absent(),
    val assistantMobiles: Input<List<String>?> = Input.absent(),
    val name: Input<String?> = Input.absent(),
    val category: Input<String?> = Input.absent(),
    val region: Input<String?> = Input.absent(),
    val city: Input<String?> = Input.absent(),
    val subcity: Input<String?> = Input.absent(),
    val nearbyLandmark: Input<String?> = Input.absent(),
    val supervisorWalletId: Input<String?> = Input.absent(),
    val receivesFundsByBankTransfer: Input<Boolean?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        if (coords.defined) {
            // Coordinates are nested through their own marshaller. A null value hands null to
            // writeObject and never calls marshaller().
            writer.writeObject("coords", coords.value?.marshaller())
        }

        if (principalMobile.defined) {
            writer.writeString("principalMobile", principalMobile.value)
        }

        if (assistantMobiles.defined) {
            // A null list hands the writer a null ListWriter. Otherwise each number is written in
            // its original order, and an empty list writes no items.
            writer.writeList("assistantMobiles", assistantMobiles.value?.let {
            InputFieldWriter.ListWriter.invoke { listItemWriter ->
                for (item in it) {
                    listItemWriter.writeString(item)
                }
            }
        })
        }

        if (name.defined) {
            writer.writeString("name", name.value)
        }

        if (category.defined) {
            writer.writeString("category", category.value)
        }

        if (region.defined) {
            writer.writeString("region", region.value)
        }

        if (city.defined) {
            writer.writeString("city", city.value)
        }

        if (subcity.defined) {
            writer.writeString("subcity", subcity.value)
        }

        if (nearbyLandmark.defined) {
            writer.writeString("nearbyLandmark", nearbyLandmark.value)
        }

        if (supervisorWalletId.defined) {
            writer.writeString("supervisorWalletId", supervisorWalletId.value)
        }

        if (receivesFundsByBankTransfer.defined) {
            // Holds three cases: absent leaves the key out, while a defined true, false or null is
            // passed on as given.
            writer.writeBoolean("receivesFundsByBankTransfer", receivesFundsByBankTransfer.value)
        }
    }
}
