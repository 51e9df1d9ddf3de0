package com.tellenix.util

import android.os.Parcelable
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.tellenix.backend.type.Currency
import com.tellenix.models.CurrencyAmount
import kotlinx.parcelize.Parcelize

/**
 * A country the service runs in (the instances are in Countries.kt), with its phone-number rules.
 */
@Parcelize
data class Country(
    val name: String,
    val codeLower: String,
    val wavePhoneCountryId: Int,
    val prefix: String,
    val exampleLocalFormatted: String,
    val localFormat: String,
    val localFormatMinDigits: Int,
    val regularPhonePrefixes: Map<String, String>,
    val receiveRegex: String,
    val sendCurrency: Currency,
    val minSend: CurrencyAmount,
    val maxSend: CurrencyAmount,
    val mobileWalletHelpNumber: String,
    val loginPasswordAllowed: Boolean,
    val emergencyCountryCodeOverride: String,
    val languageCodes: List<String>,
    val walletSupported: Boolean,
    val normallyFctCompatible: Boolean,
    val canBeSendOrigin: Boolean,
    val requiresIdentityVerification: Boolean,
    val isLaunched: Boolean,
    val verificationPhoneNumbers: Map<String, String>,
    val timezone: String,
    val dateFormat: String,
    val timeFormat: String,
    val campaign: String,
    val sendLimitSocialProofThreshold: Int,
    val helpCampaignTitleDuration: Int,
    val fetchPart2AtStartup: Boolean,
    val supportCallHours: Map<Int, String>?,
    val supportChatHours: Map<Int, String>,
    val largeTransactionThreshold: CurrencyAmount?,
    val waveNumberPrefix: String,
    val paidAgentManagementTag: String,
    val walletTag: String,
    val hasIncorrectlyOpenedAgentAccounts: Boolean,
    val distributionManagementTag: String?,
    val mmappHost: String?,
    val businessGatewayHost: String?,
) : Parcelable {
    /** Lower-case ISO 3166 code, e.g. "sn". */
    val iso2: String get() = codeLower

    /** The international prefix that starts every mobile number, e.g. "+221". */
    val localPrefix: String get() = prefix

    /** A whole mobile number in international form, e.g. "+221771234567", matches this. */
    val okMobileRe: String get() = receiveRegex

    val supportNumber: String get() = mobileWalletHelpNumber

    val currency: Currency get() = sendCurrency

    /** Digits of the local part, e.g. 9 for "7X XXX XX XX". */
    val mobileNumberMaxLength: Int get() = localFormat.count { it != ' ' }

    val countrySpecificBusinessAppHostname: String? get() = businessGatewayHost

    companion object {
        val ALL: List<Country> by lazy {
            listOf(
                ETHIOPIA, GHANA, NIGERIA, SENEGAL, COTEDIVOIRE, UGANDA, QUICQUIDLIBYA, MALI, BURKINAFASO,
                BENIN, TOGO, GAMBIA, NIGER, CAMEROON
            )
        }

        val ACTIVE: List<Country> by lazy { ALL.filter { it.isLaunched } }
    }
}

/** The prefix dialled before a national number, e.g. "0" in Ghana; none in Senegal. */
val Country.nationalPrefix: String?
    get() = PhoneNumberUtil.getInstance().getNddPrefixForRegion(iso2.uppercase(), true)

/**
 * How the local part of a mobile number is grouped, from [Country.localFormat]: "7X XXX XX XX"
 * gives the pattern (\d{2})(\d{3})(\d{2})(\d{2}) for numbers starting with 7, shown as "$1 $2 $3 $4".
 */
val Country.numberFormats: List<NumberFormat>
    get() {
        val groups = localFormat.split(' ').filter { it.isNotEmpty() }
        return listOf(
            NumberFormat(
                pattern = groups.joinToString("") { "(\\d{${it.length}})" },
                leadingDigits = localFormat.takeWhile { it.isDigit() },
                format = groups.indices.joinToString(" ") { "\$${it + 1}" }
            )
        )
    }
