/*
 * Registers one adapter for each of six custom scalar types on an Apollo client builder. DATETIME
 * and DATE both map to Date but use different adapters.
 */
package com.tellenix.backend

import com.apollographql.apollo.ApolloClient
import com.tellenix.backend.type.CustomType

fun ApolloClient.Builder.addAllWaveAdapters(): ApolloClient.Builder =
    addCustomTypeAdapter(CustomType.BYTES, ByteArrayAdapter)
        .addCustomTypeAdapter(CustomType.DATETIME, DateAdapter)
        .addCustomTypeAdapter(CustomType.DATE, DateOnlyAdapter)
        .addCustomTypeAdapter(CustomType.DECIMAL, DecimalAdapter)
        .addCustomTypeAdapter(CustomType.FORMULA, FormulaAdapter)
        .addCustomTypeAdapter(CustomType.MONEY, CurrencyAmountAdapter)
