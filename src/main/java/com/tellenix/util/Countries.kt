/*
 * Defines one Country value per market and two Currency extension functions. Each Country bundles
 * its phone-number rules, send currency and limits, languages, time zone and formats, support
 * hours and agent-management tags. Within each entry the phone fields agree: a
 * regularPhonePrefixes template's fixed local digits plus its placeholder width give the length
 * that localFormatMinDigits states and receiveRegex accepts, and waveNumberPrefix starts a number
 * that receiveRegex also matches. Currency.getIncrement gives the step that amounts in a currency
 * move by, and Currency.getRenderPattern gives the number pattern used to show them. Both use when
 * blocks with no else branch, so a new Currency constant will not compile until both functions
 * list it.
 */
package com.tellenix.util

import com.tellenix.backend.type.Currency
import com.tellenix.models.CurrencyAmount
import java.math.BigDecimal

/**
 * The ethiotel template "+25194111" plus a four-digit zero-padded field gives nine local digits.
 * For example, +251941110042 matches localFormatMinDigits 9 and the 9[0-9]{8} branch of
 * receiveRegex. The 555[0-9]{6} branch, also nine digits, covers numbers starting with
 * waveNumberPrefix 555. This is the only entry whose verificationPhoneNumbers has more than one
 * key. ETB steps by 1, so minSend 2 is two increments.
 */
val ETHIOPIA = Country(
    name = "Ethiopia",
    codeLower = "et",
    wavePhoneCountryId = 10,
    prefix = "+251",
    exampleLocalFormatted = "94 444 4444",
    localFormat = "XX XXX XXXX",
    localFormatMinDigits = 9,
    regularPhonePrefixes = mapOf(
        "ethiotel" to "+25194111{:04d}",
    ),
    receiveRegex = "\\+251(9[0-9]{8}|555[0-9]{6})",
    sendCurrency = Currency.ETB,
    minSend = CurrencyAmount(Currency.ETB, BigDecimal("2")),
    maxSend = CurrencyAmount(Currency.ETB, BigDecimal("2")),
    mobileWalletHelpNumber = "0900000002",
    loginPasswordAllowed = false,
    emergencyCountryCodeOverride = "966",
    languageCodes = listOf("so", "en"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = false,
    verificationPhoneNumbers = mapOf(
        "call" to "+251900000001",
        "text" to "+251900000001",
        "mms" to "+251900000001",
        "verification" to "+15555550100"),
    timezone = "Africa/Addis_Ababa",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%Hh%M",
    campaign = "no_commission",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = true,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "555",
    paidAgentManagementTag = "#sn-agent-opening",
    walletTag = "#prod-agent",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = null,
    mmappHost = null,
    businessGatewayHost = null,
)

/**
 * "+23355555" plus four digits gives nine local digits, e.g. +233555550007, which the [25][0-9]{8}
 * branch accepts because it starts with 5. waveNumberPrefix 611 matches the separate 611[0-9]{6}
 * branch. This is the only entry with walletSupported false, and like Nigeria it has an empty
 * verificationPhoneNumbers map. GHS steps by 0.01, so minSend 1 is a hundred steps. Ethiopia,
 * Ghana and Nigeria are the only entries with fetchPart2AtStartup true.
 */
val GHANA = Country(
    name = "Ghana",
    codeLower = "gh",
    wavePhoneCountryId = 11,
    prefix = "+233",
    exampleLocalFormatted = "24 222 3344",
    localFormat = "XX XXX XXXX",
    localFormatMinDigits = 9,
    regularPhonePrefixes = mapOf(
        "some-gh-telco" to "+23355555{:04d}",
    ),
    receiveRegex = "\\+233([25][0-9]{8}|611[0-9]{6})",
    sendCurrency = Currency.GHS,
    minSend = CurrencyAmount(Currency.GHS, BigDecimal("1")),
    maxSend = CurrencyAmount(Currency.GHS, BigDecimal("1")),
    mobileWalletHelpNumber = "0800000003",
    loginPasswordAllowed = false,
    emergencyCountryCodeOverride = "6006",
    languageCodes = listOf("en"),
    walletSupported = false,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = false,
    verificationPhoneNumbers = emptyMap(),
    timezone = "Africa/Accra",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%Hh%M",
    campaign = "no_commission",
    sendLimitSocialProofThreshold = -50,
    helpCampaignTitleDuration = 86400,
    fetchPart2AtStartup = true,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "611",
    paidAgentManagementTag = "#sn-agent-opening",
    walletTag = "#prod-agent",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = null,
    mmappHost = null,
    businessGatewayHost = null,
)

/**
 * Local numbers have ten digits. "+234810111" plus four digits, e.g. +2348101110123, hits the 81
 * alternative of (70|80|81|90)[0-9]{8}. The 555[0-9]{7} branch is also ten digits, so numbers
 * starting with waveNumberPrefix 555 fit localFormatMinDigits 10 as well. This is the only entry
 * with canBeSendOrigin true, the only one with requiresIdentityVerification true and the only one
 * with normallyFctCompatible false.
 */
val NIGERIA = Country(
    name = "Nigeria",
    codeLower = "ng",
    wavePhoneCountryId = 9,
    prefix = "+234",
    exampleLocalFormatted = "800 111 2222",
    localFormat = "XXX XXX XXXX",
    localFormatMinDigits = 10,
    regularPhonePrefixes = mapOf(
        "some-ng-telco" to "+234810111{:04d}",
    ),
    receiveRegex = "\\+234((70|80|81|90)[0-9]{8}|555[0-9]{7})",
    sendCurrency = Currency.NGN,
    minSend = CurrencyAmount(Currency.NGN, BigDecimal("1")),
    maxSend = CurrencyAmount(Currency.NGN, BigDecimal("1")),
    mobileWalletHelpNumber = "08100000004",
    loginPasswordAllowed = false,
    emergencyCountryCodeOverride = "347*7",
    languageCodes = listOf("en"),
    walletSupported = true,
    normallyFctCompatible = false,
    canBeSendOrigin = true,
    requiresIdentityVerification = true,
    isLaunched = false,
    verificationPhoneNumbers = emptyMap(),
    timezone = "Africa/Lagos",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%Hh%M",
    campaign = "no_commission",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 120,
    fetchPart2AtStartup = true,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "555",
    paidAgentManagementTag = "#sn-agent-opening",
    walletTag = "#prod-agent",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = null,
    mmappHost = null,
    businessGatewayHost = null,
)

/**
 * Each of the three templates gives nine local digits. For example, "+22176111" plus 0042 gives
 * +221761110042, which receiveRegex reads as 7, then 6 from the class [0,5-8], then seven more
 * digits. supportCallHours and supportChatHours map keys 0 through 6 to "HH:MM-HH:MM" ranges, and
 * the call hours are shorter only under key 6. This is the only entry with a non-null
 * largeTransactionThreshold (10000 CFA, i.e. 2000 steps of the 5 CFA increment), the only one with
 * a non-null businessGatewayHost and the only one with hasIncorrectlyOpenedAgentAccounts true.
 */
val SENEGAL = Country(
    name = "Sénégal",
    codeLower = "sn",
    wavePhoneCountryId = 1,
    prefix = "+221",
    exampleLocalFormatted = "77 888 9999",
    localFormat = "7X XXX XX XX",
    localFormatMinDigits = 9,
    regularPhonePrefixes = mapOf(
        "tigo" to "+22176111{:04d}",
        "expresso" to "+22170111{:04d}",
        "orange" to "+22178111{:04d}",
    ),
    receiveRegex = "\\+221(7[0,5-8]{1}[0-9]{7}|555[0-9]{6})",
    sendCurrency = Currency.CFA,
    minSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    maxSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    mobileWalletHelpNumber = "200600",
    loginPasswordAllowed = true,
    emergencyCountryCodeOverride = "700000006",
    languageCodes = listOf("fr"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = true,
    verificationPhoneNumbers = mapOf(
        "call" to "+221700000005",
    ),
    timezone = "Africa/Dakar",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%Hh%M",
    campaign = "senegal_self_funding",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = mapOf(
        0 to "08:00-22:00",
        1 to "08:00-22:00",
        2 to "08:00-22:00",
        3 to "08:00-22:00",
        4 to "08:00-22:00",
        5 to "08:00-22:00",
        6 to "09:00-21:00",
    ),
    supportChatHours = mapOf(
        0 to "08:00-19:00",
        1 to "08:00-19:00",
        2 to "08:00-19:00",
        3 to "08:00-19:00",
        4 to "08:00-19:00",
        5 to "08:00-19:00",
        6 to "08:00-19:00",
    ),
    largeTransactionThreshold = CurrencyAmount(Currency.CFA, BigDecimal("10000")),
    waveNumberPrefix = "555",
    paidAgentManagementTag = "#sn-agent-opening",
    walletTag = "#sn-agent-management",
    hasIncorrectlyOpenedAgentAccounts = true,
    distributionManagementTag = "#sn-distribution-management",
    mmappHost = "sn.mmapp.example",
    businessGatewayHost = "business-gateway.example",
)

/**
 * Local numbers have ten digits. "+225077707" plus four digits, e.g. +2250777070042, passes
 * 0[1,5,7]{1}[0-9]{8} as 0, then 7, then eight digits. The wave branch 555[0-9]{7} is ten digits
 * too. supportCallHours is null, while supportChatHours holds the same 09:00-17:00 range under
 * every key from 0 through 6.
 */
val COTEDIVOIRE = Country(
    name = "Côte d'Ivoire",
    codeLower = "ci",
    wavePhoneCountryId = 2,
    prefix = "+225",
    exampleLocalFormatted = "01 01 99 99 99",
    localFormat = "0X XX XX XX XX",
    localFormatMinDigits = 10,
    regularPhonePrefixes = mapOf(
        "orange" to "+225077707{:04d}",
    ),
    receiveRegex = "\\+225(0[1,5,7]{1}[0-9]{8}|555[0-9]{7})",
    sendCurrency = Currency.CFA,
    minSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    maxSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    mobileWalletHelpNumber = "1315",
    loginPasswordAllowed = true,
    emergencyCountryCodeOverride = "",
    languageCodes = listOf("fr"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = true,
    verificationPhoneNumbers = mapOf(
        "call" to "+2250700000007",
    ),
    timezone = "Africa/Abidjan",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%Hh%M",
    campaign = "new_cotedivoire_self_funding",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = null,
    supportChatHours = mapOf(
        0 to "09:00-17:00",
        1 to "09:00-17:00",
        2 to "09:00-17:00",
        3 to "09:00-17:00",
        4 to "09:00-17:00",
        5 to "09:00-17:00",
        6 to "09:00-17:00",
    ),
    largeTransactionThreshold = null,
    waveNumberPrefix = "555",
    paidAgentManagementTag = "#ci-agent-opening",
    walletTag = "#ci-agent-management",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = "#ci-distribution-management",
    mmappHost = "ci.mmapp.example",
    businessGatewayHost = null,
)

/**
 * Each template puts a seven-digit field after two fixed local digits. For example, "+25677" plus
 * 0001234 gives +256770001234, nine digits that match 7[0-9]{8}. receiveRegex also admits
 * nine-digit numbers starting with 3, 4 or 20, plus the 555[0-9]{6} branch. timeFormat %I:%M%p is
 * a 12-hour strftime-style clock with AM/PM, as in Gambia, while the other entries use 24-hour
 * hours. minSend 500 UGX is ten steps of the 50 UGX increment. sendLimitSocialProofThreshold is
 * -30000 here, where most entries use -5000.
 */
val UGANDA = Country(
    name = "Uganda",
    codeLower = "ug",
    wavePhoneCountryId = 3,
    prefix = "+256",
    exampleLocalFormatted = "752 000 000",
    localFormat = "7XX XXX XXX",
    localFormatMinDigits = 9,
    regularPhonePrefixes = mapOf(
        "mtn" to "+25677{:07d}",
        "airtel" to "+25675{:07d}",
        "africell" to "+25679{:07d}",
    ),
    receiveRegex = "\\+256((7[0-9]{8}|3[0-9]{8}|4[0-9]{8}|20[0-9]{7})|555[0-9]{6})",
    sendCurrency = Currency.UGX,
    minSend = CurrencyAmount(Currency.UGX, BigDecimal("500")),
    maxSend = CurrencyAmount(Currency.UGX, BigDecimal("500")),
    mobileWalletHelpNumber = "0800000008",
    loginPasswordAllowed = true,
    emergencyCountryCodeOverride = "",
    languageCodes = listOf("en"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = true,
    verificationPhoneNumbers = mapOf(
        "call" to "+256800000008",
    ),
    timezone = "Africa/Kampala",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%I:%M%p",
    campaign = "uganda_self_funding",
    sendLimitSocialProofThreshold = -30000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "555",
    paidAgentManagementTag = "#ug-agent-opening",
    walletTag = "#ug-agent-management",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = "#ug-distribution-management",
    mmappHost = "ug.mmapp.example",
    businessGatewayHost = null,
)

/**
 * The phone layout, receiveRegex shape and supportCallHours repeat Senegal's under prefix +999.
 * For example, "+99976111" plus 0042 gives +999761110042. The timezone is Africa/Dakar as well.
 * The chat hours are 09:00-17:00 for keys 0 through 5 and 10:00-16:00 under key 6. It sends in
 * QQD, whose increment is 5, so minSend 10 is two steps.
 */
val QUICQUIDLIBYA = Country(
    name = "Quicquidlibya",
    codeLower = "qq",
    wavePhoneCountryId = 13,
    prefix = "+999",
    exampleLocalFormatted = "77 888 9999",
    localFormat = "7X XXX XX XX",
    localFormatMinDigits = 9,
    regularPhonePrefixes = mapOf(
        "some-qq-telco" to "+99976111{:04d}",
    ),
    receiveRegex = "\\+999(7[0,5-8]{1}[0-9]{7}|555[0-9]{6})",
    sendCurrency = Currency.QQD,
    minSend = CurrencyAmount(Currency.QQD, BigDecimal("10")),
    maxSend = CurrencyAmount(Currency.QQD, BigDecimal("10")),
    mobileWalletHelpNumber = "200600",
    loginPasswordAllowed = true,
    emergencyCountryCodeOverride = "700000006",
    languageCodes = listOf("en"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = false,
    verificationPhoneNumbers = mapOf(
        "call" to "+999700000009",
    ),
    timezone = "Africa/Dakar",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%Hh%M",
    campaign = "no_commission",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = mapOf(
        0 to "08:00-22:00",
        1 to "08:00-22:00",
        2 to "08:00-22:00",
        3 to "08:00-22:00",
        4 to "08:00-22:00",
        5 to "08:00-22:00",
        6 to "09:00-21:00",
    ),
    supportChatHours = mapOf(
        0 to "09:00-17:00",
        1 to "09:00-17:00",
        2 to "09:00-17:00",
        3 to "09:00-17:00",
        4 to "09:00-17:00",
        5 to "09:00-17:00",
        6 to "10:00-16:00",
    ),
    largeTransactionThreshold = null,
    waveNumberPrefix = "555",
    paidAgentManagementTag = "#sn-agent-opening",
    walletTag = "#prod-agent",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = null,
    mmappHost = null,
    businessGatewayHost = null,
)

/**
 * Local numbers have eight digits. "+22377" plus a six-digit field, e.g. +22377000123, matches
 * through the [5679][0-9] alternative. The 8[2349] alternative admits numbers starting with 82,
 * 83, 84 and 89, and 333[0-9]{5} covers waveNumberPrefix 333 numbers at the same length. Mali,
 * Burkina Faso, Benin, Togo and Niger share CFA, the 333 wave prefix and the eight-digit "XX XX XX
 * XX" layout, but they differ in which leading digits receiveRegex accepts and in their tags.
 */
val MALI = Country(
    name = "Mali",
    codeLower = "ml",
    wavePhoneCountryId = 4,
    prefix = "+223",
    exampleLocalFormatted = "70 00 00 00",
    localFormat = "XX XX XX XX",
    localFormatMinDigits = 8,
    regularPhonePrefixes = mapOf(
        "orange" to "+22377{:06d}",
        "moov" to "+22360{:06d}",
        "telecel" to "+22350{:06d}",
    ),
    receiveRegex = "\\+223((([5679][0-9])|(8[2349]))[0-9]{6}|333[0-9]{5})",
    sendCurrency = Currency.CFA,
    minSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    maxSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    mobileWalletHelpNumber = "80000011",
    loginPasswordAllowed = true,
    emergencyCountryCodeOverride = "",
    languageCodes = listOf("fr"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = true,
    verificationPhoneNumbers = mapOf(
        "call" to "+22370000010",
    ),
    timezone = "Africa/Bamako",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%H:%M",
    campaign = "mali_pre_funding",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "333",
    paidAgentManagementTag = "#ml-agent-opening",
    walletTag = "#ml-agent-management",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = "#ml-distribution-management",
    mmappHost = "ml.mmapp.example",
    businessGatewayHost = null,
)

/**
 * receiveRegex accepts numbers starting with 01, 02, 06, 07, 51-58, 60-69 or 70-79, followed by
 * six digits. The telecel template "+22658" plus six digits, e.g. +22658000001, is valid through
 * the 5[1-8] alternative. Togo and Niger accept the same starts, with 5[12345678] written out.
 */
val BURKINAFASO = Country(
    name = "Burkina Faso",
    codeLower = "bf",
    wavePhoneCountryId = 5,
    prefix = "+226",
    exampleLocalFormatted = "64 81 88 36",
    localFormat = "XX XX XX XX",
    localFormatMinDigits = 8,
    regularPhonePrefixes = mapOf(
        "orange" to "+22677{:06d}",
        "moov" to "+22660{:06d}",
        "telecel" to "+22658{:06d}",
    ),
    receiveRegex = "\\+226((0[1267]|5[1-8]|6[0-9]|7[0-9])[0-9]{6}|333[0-9]{5})",
    sendCurrency = Currency.CFA,
    minSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    maxSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    mobileWalletHelpNumber = "80000012",
    loginPasswordAllowed = true,
    emergencyCountryCodeOverride = "",
    languageCodes = listOf("fr"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = true,
    verificationPhoneNumbers = mapOf(
        "call" to "+22680000012",
    ),
    timezone = "Africa/Ouagadougou",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%H:%M",
    campaign = "burkina_faso_self_funding",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "333",
    paidAgentManagementTag = "#bf-agent-opening",
    walletTag = "#bf-agent-management",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = "#bf-distribution-management",
    mmappHost = "bf.mmapp.example",
    businessGatewayHost = null,
)

/**
 * Uses the same eight-digit rule as Burkina Faso plus a 9[0-9] alternative. So +22990123456 is
 * accepted here, while a number starting with 9 would fail Togo's or Niger's receiveRegex.
 * walletTag is the same string that Togo uses.
 */
val BENIN = Country(
    name = "Benin",
    codeLower = "bj",
    wavePhoneCountryId = 6,
    prefix = "+229",
    exampleLocalFormatted = "64 81 88 36",
    localFormat = "XX XX XX XX",
    localFormatMinDigits = 8,
    regularPhonePrefixes = mapOf(
        "orange" to "+22977{:06d}",
        "moov" to "+22960{:06d}",
        "telecel" to "+22958{:06d}",
    ),
    receiveRegex = "\\+229((0[1267]|5[12345678]|6[0-9]|7[0-9]|9[0-9])[0-9]{6}|333[0-9]{5})",
    sendCurrency = Currency.CFA,
    minSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    maxSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    mobileWalletHelpNumber = "50000013",
    loginPasswordAllowed = true,
    emergencyCountryCodeOverride = "",
    languageCodes = listOf("fr"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = false,
    verificationPhoneNumbers = mapOf(
        "call" to "",
    ),
    timezone = "Africa/Porto-Novo",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%H:%M",
    campaign = "benin_pre_funding",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "333",
    paidAgentManagementTag = "#bj-tg-agent-opening",
    walletTag = "#bj-tg-agent-management",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = "",
    mmappHost = "bj.mmapp.example",
    businessGatewayHost = null,
)

/**
 * Acceptance works as in Burkina Faso under +228. For example, +22877000042 matches 7[0-9]
 * followed by six digits. mobileWalletHelpNumber is a four-digit string, so it could never match
 * receiveRegex, which requires eight local digits after +228.
 */
val TOGO = Country(
    name = "Togo",
    codeLower = "tg",
    wavePhoneCountryId = 7,
    prefix = "+228",
    exampleLocalFormatted = "64 81 88 36",
    localFormat = "XX XX XX XX",
    localFormatMinDigits = 8,
    regularPhonePrefixes = mapOf(
        "orange" to "+22877{:06d}",
        "moov" to "+22860{:06d}",
        "telecel" to "+22858{:06d}",
    ),
    receiveRegex = "\\+228((0[1267]|5[12345678]|6[0-9]|7[0-9])[0-9]{6}|333[0-9]{5})",
    sendCurrency = Currency.CFA,
    minSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    maxSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    mobileWalletHelpNumber = "8500",
    loginPasswordAllowed = true,
    emergencyCountryCodeOverride = "",
    languageCodes = listOf("fr"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = false,
    verificationPhoneNumbers = mapOf(
        "call" to "",
    ),
    timezone = "Africa/Lome",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%H:%M",
    campaign = "no_commission",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "333",
    paidAgentManagementTag = "",
    walletTag = "#bj-tg-agent-management",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = "",
    mmappHost = "tg.mmapp.example",
    businessGatewayHost = null,
)

/**
 * Local numbers have seven digits. "+22099" plus a five-digit field gives e.g. +2209900042.
 * receiveRegex [123456789][0-9]{6} accepts any seven digits not starting with 0, so numbers
 * starting with waveNumberPrefix 153 pass without a branch of their own, as in Cameroon. GMD steps
 * by 5, so minSend 5 is a single step.
 */
val GAMBIA = Country(
    name = "Gambia",
    codeLower = "gm",
    wavePhoneCountryId = 8,
    prefix = "+220",
    exampleLocalFormatted = "1111111",
    localFormat = "XXXXXXX",
    localFormatMinDigits = 7,
    regularPhonePrefixes = mapOf(
        "gamtel" to "+22099{:05d}",
        "africell" to "+22077{:05d}",
        "qcell" to "+22033{:05d}",
    ),
    receiveRegex = "\\+220([123456789][0-9]{6})",
    sendCurrency = Currency.GMD,
    minSend = CurrencyAmount(Currency.GMD, BigDecimal("5")),
    maxSend = CurrencyAmount(Currency.GMD, BigDecimal("5")),
    mobileWalletHelpNumber = "1222",
    loginPasswordAllowed = true,
    emergencyCountryCodeOverride = "",
    languageCodes = listOf("en"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = true,
    verificationPhoneNumbers = mapOf(
        "call" to "",
    ),
    timezone = "Africa/Banjul",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%I:%M%p",
    campaign = "no_commission",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "153",
    paidAgentManagementTag = "",
    walletTag = "",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = "",
    mmappHost = "gm.mmapp.example",
    businessGatewayHost = null,
)

/**
 * Acceptance works as in Burkina Faso and Togo under +227. For example, +22760000042 matches
 * through 6[0-9]. loginPasswordAllowed is false here, unlike the other CFA entries.
 */
val NIGER = Country(
    name = "Niger",
    codeLower = "ne",
    wavePhoneCountryId = 12,
    prefix = "+227",
    exampleLocalFormatted = "64 81 88 36",
    localFormat = "XX XX XX XX",
    localFormatMinDigits = 8,
    regularPhonePrefixes = mapOf(
        "orange" to "+22777{:06d}",
        "moov" to "+22760{:06d}",
        "telecel" to "+22758{:06d}",
    ),
    receiveRegex = "\\+227((0[1267]|5[12345678]|6[0-9]|7[0-9])[0-9]{6}|333[0-9]{5})",
    sendCurrency = Currency.CFA,
    minSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    maxSend = CurrencyAmount(Currency.CFA, BigDecimal("10")),
    mobileWalletHelpNumber = "",
    loginPasswordAllowed = false,
    emergencyCountryCodeOverride = "",
    languageCodes = listOf("fr"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = false,
    verificationPhoneNumbers = mapOf(
        "call" to "",
    ),
    timezone = "Africa/Niamey",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%H:%M",
    campaign = "niger_pre_funding",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "333",
    paidAgentManagementTag = "",
    walletTag = "#prod-agent",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = "",
    mmappHost = "ne.mmapp.example",
    businessGatewayHost = null,
)

/**
 * Local numbers have nine digits starting with 6. The two templates with three fixed local digits
 * take a six-digit field, and the one with two fixed digits takes seven. For example, "+23766"
 * plus 0000042 gives +237660000042, so every template reaches the length that 6[0-9]{8} demands.
 * The four-digit waveNumberPrefix 6333 falls inside that same pattern. XAF shares CFA's increment
 * of 5 and its "#,##0F" render pattern.
 */
val CAMEROON = Country(
    name = "Cameroon",
    codeLower = "cm",
    wavePhoneCountryId = 14,
    prefix = "+237",
    exampleLocalFormatted = "672 26 35 69",
    localFormat = "XXX XX XX XX",
    localFormatMinDigits = 9,
    regularPhonePrefixes = mapOf(
        "orange" to "+237655{:06d}",
        "mtn" to "+237650{:06d}",
        "nexttel" to "+23766{:07d}"
    ),
    receiveRegex = "\\+2376[0-9]{8}",
    sendCurrency = Currency.XAF,
    minSend = CurrencyAmount(Currency.XAF, BigDecimal("10")),
    maxSend = CurrencyAmount(Currency.XAF, BigDecimal("10")),
    mobileWalletHelpNumber = "600000014",
    loginPasswordAllowed = false,
    emergencyCountryCodeOverride = "",
    languageCodes = listOf("fr", "en"),
    walletSupported = true,
    normallyFctCompatible = true,
    canBeSendOrigin = false,
    requiresIdentityVerification = false,
    isLaunched = false,
    verificationPhoneNumbers = mapOf(
        "call" to "",
    ),
    timezone = "Africa/Douala",
    dateFormat = "%d/%m/%Y",
    timeFormat = "%H:%M",
    campaign = "no_commission",
    sendLimitSocialProofThreshold = -5000,
    helpCampaignTitleDuration = 30,
    fetchPart2AtStartup = false,
    supportCallHours = null,
    supportChatHours = emptyMap(),
    largeTransactionThreshold = null,
    waveNumberPrefix = "6333",
    paidAgentManagementTag = "",
    walletTag = "#prod-agent",
    hasIncorrectlyOpenedAgentAccounts = false,
    distributionManagementTag = "",
    mmappHost = "cm.mmapp.example",
    businessGatewayHost = null,
)

/**
 * Returns the smallest step for amounts in the receiver currency: 1 for whole-unit currencies,
 * 0.01 for those shown with cents, and 5 or 50 for coarser ones. For example, CFA minSend 10 is
 * two steps of 5.
 */
fun Currency.getIncrement(): BigDecimal {
    return when (this) {
        Currency.NGN -> BigDecimal("1")
        Currency.KES -> BigDecimal("1")
        Currency.TZS -> BigDecimal("1")
        // GHS, CAD, USD and GBP step by 0.01, matching the two fixed decimal places in their
        // render patterns.
        Currency.GHS -> BigDecimal("0.01")
        // UGX moves in 50s, so 500 is ten steps, and an amount like 525 is not a whole number of
        // steps.
        Currency.UGX -> BigDecimal("50")
        Currency.CAD -> BigDecimal("0.01")
        Currency.USD -> BigDecimal("0.01")
        Currency.GMD -> BigDecimal("5")
        // XAF and CFA share one branch, just as they share the "#,##0F" render pattern.
        Currency.XAF, Currency.CFA -> BigDecimal("5")
        Currency.ETB -> BigDecimal("1")
        Currency.GBP -> BigDecimal("0.01")
        Currency.QQD -> BigDecimal("5")
        // UNIT and UNKNOWN__ both fall back to a step of 1.
        Currency.UNIT -> BigDecimal("1")
        Currency.UNKNOWN__ -> BigDecimal("1")
    }
}

/**
 * Maps each currency to a number pattern. "#,##0" groups thousands with no decimals, ".00" forces
 * two decimals, and the currency label sits before or after the number as literal text. So 1234567
 * in CFA reads "1,234,567F" and 1234.5 in GBP reads "£1,234.50"; the separator characters depend
 * on the formatter's locale.
 */
fun Currency.getRenderPattern(): String {
    return when (this) {
        Currency.NGN -> "#,##0 NGN"
        Currency.CFA -> "#,##0F"
        Currency.KES -> "#,##0 Ksh"
        Currency.TZS -> "#,##0 Tsh"
        Currency.UGX -> "#,##0 UGX"
        Currency.XAF -> "#,##0F"
        Currency.GMD -> "#,##0 GMD"
        Currency.ETB -> "#,##0 birr"
        // The part after the semicolon is a negative subpattern. Read as DecimalFormat syntax,
        // only its prefix and suffix are taken, so -12.5 shows as "GHS -12.50" and 12.5 as "GHS
        // 12.50".
        Currency.GHS -> "GHS #,##0.00;GHS -#"
        Currency.GBP -> "£#,##0.00"
        Currency.QQD -> "#,##0 QQD"
        Currency.UNIT -> "#,##0 UNIT"
        // The backslash keeps $ from starting a Kotlin string template, so USD and CAD both render
        // like "$1,234.50".
        Currency.USD, Currency.CAD -> "\$#,##0.00"
        // "¤" is the generic currency sign. In DecimalFormat syntax it is replaced by the symbol
        // of the formatter's own currency setting rather than a fixed label.
        Currency.UNKNOWN__ -> "¤#,##0"
    }
}
