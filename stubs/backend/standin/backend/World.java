// Stand-in for the real backend: what its operations do, over in-memory users, wallets, merchants,
// history, sign-up tokens, QR charges, bills and documents. Callers hold the World's lock.
package standin.backend;

import static standin.backend.Model.obj;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import standin.backend.Model.BillAccount;
import standin.backend.Model.BillType;
import standin.backend.Model.Charge;
import standin.backend.Model.CountryInfo;
import standin.backend.Model.Doc;
import standin.backend.Model.Entry;
import standin.backend.Model.Favorite;
import standin.backend.Model.Invoice;
import standin.backend.Model.Merchant;
import standin.backend.Model.Session;
import standin.backend.Model.SmsToken;
import standin.backend.Model.User;
import standin.backend.Model.Wallet;

final class World {
    /** A merchant pays 1 % of each sale, rounded to whole units. */
    static final BigDecimal SALE_FEE_RATE = new BigDecimal("0.01");
    static final Map<String, String> DOCUMENT_NAMES = new LinkedHashMap<>();

    static {
        DOCUMENT_NAMES.put("BIZ_REGISTRATION", "Business registration");
        DOCUMENT_NAMES.put("GOV_ID", "ID card (front)");
        DOCUMENT_NAMES.put("GOV_ID_BACK", "ID card (back)");
        DOCUMENT_NAMES.put("WAVE_BUSINESS_CONTRACT", "Merchant contract");
    }

    private final SecureRandom random = new SecureRandom();
    private long sequence;
    private long lastMillis;

    final Map<String, User> users = new LinkedHashMap<>(); // by mobile
    final Map<String, Wallet> wallets = new HashMap<>();
    final Map<String, Merchant> merchants = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>(); // by sId
    final Map<String, SmsToken> tokens = new HashMap<>();
    final Map<String, Charge> charges = new HashMap<>();
    final Map<String, Charge> chargesByVerificationToken = new HashMap<>();
    /** First answer of an operation per "operation:user:client key", returned again on a retry. */
    final Map<String, Object> answered = new HashMap<>();
    final Map<String, String> lastSmsCode = new HashMap<>();
    final Map<String, String> lastVerificationCode = new HashMap<>();
    final Map<String, BillType> billTypes = new LinkedHashMap<>();
    final Map<String, Favorite> favorites = new LinkedHashMap<>();
    /** Finished uploads: hex SHA-256 of the bytes to the file's URL. */
    final Map<String, String> uploadsBySha256 = new HashMap<>();

    World() {
        customer("Awa Ndiaye", "+221771234501", 50_000, false);
        customer("Moussa Diop", "+221771234502", 2_000, false);
        customer("Fatou Sow", "+221771234503", 100_000, true);
        customer("Kouadio Yao", "+2250701234504", 30_000, false);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        BillType power = addBillType("BT_ELECTRICITY", "Electricity");
        power.accounts.put("1234567890", new BillAccount("Awa Ndiaye", List.of(
                new Invoice("INV-1001", new BigDecimal("12500"), today.minusDays(20)),
                new Invoice("INV-1002", new BigDecimal("9800"), today.plusDays(10)))));
        power.accounts.put("2233445566", new BillAccount("Boutique Keur Fatou", List.of(
                new Invoice("INV-2001", new BigDecimal("45000"), today.plusDays(5)))));
        BillType water = addBillType("BT_WATER", "Water");
        water.accounts.put("88001122", new BillAccount("Moussa Diop", List.of(
                new Invoice("INV-3001", new BigDecimal("7600"), today.plusDays(12)))));
    }

    static void log(String line) {
        System.out.println("[backend stand-in] " + line);
    }

    // ---- helpers ----

    private String id(String prefix) {
        return prefix + (++sequence);
    }

    private String secret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /** Entry times strictly increase, so each one is a distinct paging cursor. */
    private Instant now() {
        lastMillis = Math.max(System.currentTimeMillis(), lastMillis + 1);
        return Instant.ofEpochMilli(lastMillis);
    }

    private void post(Wallet wallet, Entry entry) {
        wallet.funds = wallet.funds.add(entry.amount.amount());
        entry.balance = wallet.balance();
        entry.whenEntered = now();
        wallet.history.add(entry);
    }

    static CountryInfo countryOf(String mobile) {
        if (mobile != null && mobile.matches("\\+\\d{8,15}")) {
            for (CountryInfo country : Model.COUNTRIES) {
                if (mobile.startsWith(country.prefix())) {
                    return country;
                }
            }
        }
        throw new UserError("not-honored", "'" + mobile + "' is not a mobile number we serve.");
    }

    private User createUser(String mobile) {
        User user = new User(id("U"), mobile, countryOf(mobile));
        user.personal = new Wallet(id("W"), user, null);
        wallets.put(user.personal.id, user.personal);
        users.put(mobile, user);
        return user;
    }

    private void customer(String name, String mobile, long balance, boolean verifyCharges) {
        User user = createUser(mobile);
        user.name = name;
        user.qrUrl = "https://qr.merchant.example/c/" + user.personal.id;
        user.verifyCharges = verifyCharges;
        Entry deposit = new Entry("AgentTransactionEntry", id("E"), Money.of(user.personal.currency, balance), "Cash deposit");
        deposit.isDeposit = true;
        deposit.agentName = "Opening deposit";
        post(user.personal, deposit);
    }

    private BillType addBillType(String id, String name) {
        BillType type = new BillType(id, name, "CFA");
        billTypes.put(id, type);
        return type;
    }

    static Merchant merchantOf(Session session) {
        if (session.user.merchant == null) {
            throw new UserError("not-honored", "This account is not a merchant account.");
        }
        return session.user.merchant;
    }

    /** The wallet a user pays from: the merchant wallet of a merchant, else the personal wallet. */
    private static Wallet mainWallet(User user) {
        return user.merchant != null ? user.merchant.wallet : user.personal;
    }

    private static BigDecimal units(Money amount, Wallet wallet) {
        if (!amount.currency().equals(wallet.currency)) {
            throw new UserError("not-honored", "Amounts must be in " + wallet.currency + ".");
        }
        if (!amount.isPositive()) {
            throw new UserError("not-honored", "The amount must be more than zero.");
        }
        return amount.amount();
    }

    private static void checkFunds(Wallet wallet, Money amount, String message) {
        if (wallet.funds.compareTo(amount.amount()) < 0) {
            throw new UserError("insufficient-funds", message);
        }
    }

    private static void checkKycLimit(Wallet personal, Money credit) {
        if (personal.merchant == null && personal.funds.add(credit.amount()).compareTo(Model.KYC1_MAX_BALANCE) > 0) {
            throw new UserError("kyc-one-limit-exceeded", "This would take the account above its limit of "
                    + new Money(personal.currency, Model.KYC1_MAX_BALANCE) + ".");
        }
    }

    private static void checkMerchantLimits(Merchant merchant, Money amount) {
        BigDecimal units = units(amount, merchant.wallet);
        if (units.compareTo(merchant.minPaymentLimit().amount()) < 0
                || units.compareTo(merchant.maxPaymentLimit().amount()) > 0) {
            throw new UserError("not-honored", "Payments must be between " + merchant.minPaymentLimit() + " and "
                    + merchant.maxPaymentLimit() + ".");
        }
    }

    Session sessionFor(String authorization, String cookies) {
        if (authorization != null && authorization.startsWith("Bearer ")) {
            return sessions.get(authorization.substring("Bearer ".length()).trim());
        }
        for (String cookie : cookies == null ? new String[0] : cookies.split(";")) {
            if (cookie.trim().startsWith("session=")) {
                return sessions.get(cookie.trim().substring("session=".length()));
            }
        }
        return null;
    }

    // ---- sign-up, SMS codes, sessions ----

    SmsToken signup(String name, String mobile, String pin) {
        countryOf(mobile);
        User user = users.get(mobile);
        if (user != null && user.pin != null) {
            if (pin == null) {
                throw new UserError("needs-pin", "Enter your PIN to log in.");
            }
            if (!pin.equals(user.pin)) {
                throw new UserError("wrong-pin", "Wrong PIN. Please try again.");
            }
        } else if (pin != null && !pin.matches("\\d{4}")) {
            throw new UserError("bad-pin", "A PIN has 4 digits.");
        }
        SmsToken token = new SmsToken(id("ST"), mobile, name, pin);
        tokens.put(token.id, token);
        text(token);
        return token;
    }

    private void text(SmsToken token) {
        token.code = digits(token.length);
        lastSmsCode.put(token.mobile, token.code);
        log("SMS to " + token.mobile + ": code " + token.code);
    }

    private SmsToken token(String tokenId) {
        SmsToken token = tokens.get(tokenId);
        if (token == null) {
            throw new UserError("logged-out-ephemeral-session", "This code has expired. Please start again.");
        }
        return token;
    }

    SmsToken resendSms(String tokenId) {
        SmsToken token = token(tokenId);
        text(token);
        return token;
    }

    String requestRobocall(String tokenId) {
        SmsToken token = token(tokenId);
        log("Robocall to " + token.mobile + ": code " + token.code);
        return id("RC");
    }

    Session verifySms(String tokenId, String code, String name, String pin) {
        SmsToken token = token(tokenId);
        if (!token.code.equals(code)) {
            throw new UserError("bad-pin", "The code is not correct.");
        }
        User user = users.get(token.mobile);
        String newName = user != null && user.name != null ? user.name : name != null ? name : token.name;
        String newPin = user != null && user.pin != null ? user.pin : pin != null ? pin : token.pin;
        if (newName == null && newPin == null) {
            throw new UserError("needs-name-and-pin", "Please enter your name and choose a PIN.");
        }
        if (newName == null) {
            throw new UserError("needs-name", "Please enter your name.");
        }
        if (newPin == null) {
            throw new UserError("needs-pin", "Please choose a PIN.");
        }
        if (!newPin.matches("\\d{4}")) {
            throw new UserError("bad-pin", "A PIN has 4 digits.");
        }
        tokens.remove(tokenId);
        if (user == null) {
            user = createUser(token.mobile);
        }
        user.name = newName;
        user.pin = newPin;
        Session session = new Session(id("S"), secret(), secret(), user);
        sessions.put(session.sId, session);
        log("Session " + session.id + " opened for " + user.mobile);
        return session;
    }

    boolean checkPin(Session session, String pin) {
        return pin.equals(session.user.pin);
    }

    Map<String, Object> logout(Session session) {
        if (session != null) {
            sessions.remove(session.sId);
            log("Session " + session.id + " closed");
        }
        return obj("succeeded", true);
    }

    // ---- merchants ----

    Session signupMerchant(Session session, int contractVersion) {
        User user = session.user;
        if (user.merchant == null) {
            Merchant merchant = new Merchant(id("M"), user.name, user, id("W"));
            for (Map.Entry<String, String> type : DOCUMENT_NAMES.entrySet()) {
                merchant.wallet.documents.put(type.getKey(),
                        new Doc(id("D"), type.getKey(), type.getValue(), true, merchant.wallet.id));
            }
            merchants.put(merchant.id, merchant);
            wallets.put(merchant.wallet.id, merchant.wallet);
            user.merchant = merchant;
            log("Merchant " + merchant.id + " '" + merchant.name + "' created with wallet " + merchant.wallet.id);
        }
        user.merchant.acceptedContractVersion = Math.max(user.merchant.acceptedContractVersion, contractVersion);
        return session;
    }

    boolean agreeToMerchantContract(Session session, int contractVersion) {
        Merchant merchant = merchantOf(session);
        merchant.acceptedContractVersion = Math.max(merchant.acceptedContractVersion, contractVersion);
        return true;
    }

    User agreeToKycBusinessTerms(Session session, int version) {
        session.user.kycBusinessTermsVersion = Math.max(session.user.kycBusinessTermsVersion, version);
        return session.user;
    }

    // ---- QR charges, refunds, sweeps ----

    Map<String, Object> authorizeQrCharge(Session session, String url, Money amount, String clientId,
                                          boolean supportsVerification) {
        Merchant merchant = merchantOf(session);
        String key = "charge:" + merchant.id + ":" + clientId;
        if (answered.containsKey(key)) {
            return chargeAnswer((Charge) answered.get(key));
        }
        User customer = null;
        for (User user : users.values()) {
            if (user.qrUrl != null && user.qrUrl.equals(url.trim())) {
                customer = user;
            }
        }
        if (customer == null) {
            throw new UserError("bad-qr", "This QR code is not a payment card.");
        }
        checkMerchantLimits(merchant, amount);
        checkFunds(customer.personal, amount, customer.name + "'s balance is too low for this payment.");
        if (customer.verifyCharges && !supportsVerification) {
            throw new UserError("not-honored", "This customer confirms payments with a code, which this app cannot ask for.");
        }
        Charge charge = new Charge(id("P"), clientId, merchant, amount, customer, customer.personal);
        charges.put(charge.id, charge);
        answered.put(key, charge);
        if (customer.verifyCharges) {
            charge.verificationTokenId = id("VT");
            charge.verificationCode = digits(4);
            chargesByVerificationToken.put(charge.verificationTokenId, charge);
            lastVerificationCode.put(customer.mobile, charge.verificationCode);
            log("SMS to " + customer.mobile + ": code " + charge.verificationCode + " (to pay " + amount + " to "
                    + merchant.name + ")");
        } else {
            complete(charge, session.user.name, false);
        }
        return chargeAnswer(charge);
    }

    private static Map<String, Object> chargeAnswer(Charge charge) {
        Map<String, Object> token = charge.sale != null ? null
                : obj("id", charge.verificationTokenId, "mobile", charge.payer.mobile);
        return obj("payment", charge, "verificationToken", token);
    }

    private void complete(Charge charge, String cashierName, boolean remote) {
        checkFunds(charge.sourceWallet, charge.sendAmount, charge.payer.name + "'s balance is too low for this payment.");
        BigDecimal gross = charge.sendAmount.amount();
        BigDecimal fee = gross.multiply(SALE_FEE_RATE).setScale(0, RoundingMode.HALF_UP);
        String currency = charge.sendAmount.currency();
        post(charge.sourceWallet, new Entry("PurchaseEntry", id("E"), charge.sendAmount.negate(),
                "Payment to " + charge.merchant.name));
        Entry sale = new Entry("MerchantSaleEntry", id("E"), new Money(currency, gross.subtract(fee)),
                "Payment from " + charge.payer.name);
        sale.grossAmount = charge.sendAmount;
        sale.feeAmount = new Money(currency, fee);
        sale.fee = sale.feeAmount;
        sale.netAmount = sale.amount;
        sale.isRefunded = false;
        sale.isRemote = remote;
        sale.transferId = charge.id;
        sale.senderMobile = charge.payer.mobile;
        sale.merchantUName = cashierName;
        post(charge.merchant.wallet, sale);
        charge.sale = sale;
        log("Sale " + charge.id + ": " + charge.sendAmount + " from " + charge.payer.mobile + " to " + charge.merchant.name);
    }

    Map<String, Object> verifyQrCharge(Session session, String tokenId, String authCode) {
        Charge charge = chargesByVerificationToken.get(tokenId);
        if (charge == null || charge.merchant != merchantOf(session)) {
            throw new UserError("not-honored", "This payment request has expired.");
        }
        if (charge.sale == null) {
            if (!charge.verificationCode.equals(authCode)) {
                throw new UserError("bad-pin", "The code is not correct.");
            }
            complete(charge, session.user.name, false);
        }
        return obj("payment", charge);
    }

    Map<String, Object> refund(Session session, String transferId, String refundPin) {
        Merchant merchant = merchantOf(session);
        Charge charge = charges.get(transferId);
        if (charge == null || charge.merchant != merchant || charge.sale == null) {
            throw new UserError("not-honored", "There is no sale " + transferId + " to refund.");
        }
        if (charge.refunded) {
            throw new UserError("already-refunded", "This sale has already been refunded.");
        }
        if (merchant.needsPinToRefund) {
            if (refundPin == null) {
                throw new UserError("needs-pin", "Enter your PIN to refund.");
            }
            if (!refundPin.equals(session.user.pin)) {
                throw new UserError("wrong-pin", "Wrong PIN. Please try again.");
            }
        }
        Entry sale = charge.sale;
        checkFunds(merchant.wallet, sale.netAmount, "Your balance is too low to refund this sale.");
        Entry refund = new Entry("MerchantRefundEntry", id("E"), sale.netAmount.negate(), "Refund to " + charge.payer.name);
        refund.grossAmount = sale.grossAmount.negate();
        refund.netAmount = refund.amount;
        refund.senderMobile = charge.payer.mobile;
        refund.merchantUName = session.user.name;
        post(merchant.wallet, refund);
        post(charge.sourceWallet, new Entry("MerchantRefundUserEntry", id("E"), sale.grossAmount,
                "Refund from " + merchant.name));
        charge.refunded = true;
        sale.isRefunded = true;
        log("Sale " + charge.id + " refunded");
        return obj("transfer", obj("id", id("R"), "sourceWallet", merchant.wallet), "isRefunded", true);
    }

    Map<String, Object> merchantSweep(Session session, Money amount, String walletId, String idempotencyKey) {
        Merchant merchant = merchantOf(session);
        String key = "sweep:" + merchant.id + ":" + idempotencyKey;
        if (answered.containsKey(key)) {
            return castMap(answered.get(key));
        }
        Wallet target = session.user.personal;
        if (!target.id.equals(walletId)) {
            throw new UserError("not-honored", "Withdrawals go to your own personal account only.");
        }
        units(amount, merchant.wallet);
        checkFunds(merchant.wallet, amount, "Your balance is too low for this withdrawal.");
        checkKycLimit(target, amount);
        Entry sent = new Entry("MerchantSweepSentEntry", id("E"), amount.negate(), "Transfer to " + target.name());
        sent.merchantUName = session.user.name;
        post(merchant.wallet, sent);
        post(target, new Entry("MerchantSweepUserEntry", id("E"), amount, "Transfer from " + merchant.name));
        Map<String, Object> answer = obj("id", id("SW"));
        answered.put(key, answer);
        log("Sweep of " + amount + " from " + merchant.wallet.id + " to " + target.id);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }

    // ---- transfers and payments from the session's wallet ----

    Map<String, Object> send(Session session, Map<String, Object> transfer, String pin) {
        User user = session.user;
        String key = "send:" + user.id + ":" + transfer.get("clientId");
        if (answered.containsKey(key)) {
            return castMap(answered.get(key));
        }
        if (pin != null && !pin.equals(user.pin)) {
            throw new UserError("wrong-pin", "Wrong PIN. Please try again.");
        }
        String mobile = (String) transfer.get("recipientMobile");
        User recipient = users.get(mobile);
        if (recipient == null) {
            throw new UserError("no-user", "No account uses " + mobile + ".");
        }
        Wallet from = mainWallet(user);
        Money amount = (Money) transfer.get("sendAmount");
        units(amount, from);
        units(amount, recipient.personal);
        if (from == recipient.personal) {
            throw new UserError("not-honored", "You cannot send money to yourself.");
        }
        checkFunds(from, amount, "Your balance is too low for this transfer.");
        checkKycLimit(recipient.personal, amount);
        Entry sent = new Entry("TransferSentEntry", id("E"), amount.negate(), "Sent to " + recipient.name);
        sent.recipientName = recipient.name;
        sent.recipientMobile = recipient.mobile;
        sent.sendAmount = amount;
        sent.receiveAmount = amount;
        post(from, sent);
        Entry received = new Entry("TransferReceivedEntry", id("E"), amount, "Received from " + user.name);
        received.senderName = user.name;
        received.senderMobile = user.mobile;
        received.sendAmount = amount;
        received.receiveAmount = amount;
        post(recipient.personal, received);
        Map<String, Object> answer = obj("transfer", obj("id", id("T"), "sourceWallet", from));
        answered.put(key, answer);
        return answer;
    }

    Map<String, Object> payMerchant(Session session, String merchantId, Money amount, String idempotencyKey) {
        String key = "payMerchant:" + session.user.id + ":" + idempotencyKey;
        if (answered.containsKey(key)) {
            return castMap(answered.get(key));
        }
        Merchant merchant = merchants.get(merchantId);
        if (merchant == null) {
            throw new UserError("not-honored", "There is no merchant " + merchantId + ".");
        }
        Wallet from = mainWallet(session.user);
        if (from == merchant.wallet) {
            throw new UserError("not-honored", "You cannot pay yourself.");
        }
        checkMerchantLimits(merchant, amount);
        Charge charge = new Charge(id("P"), idempotencyKey, merchant, amount, session.user, from);
        complete(charge, null, true);
        charges.put(charge.id, charge);
        Map<String, Object> answer = obj("payment", charge);
        answered.put(key, answer);
        return answer;
    }

    // ---- bills ----

    private BillType billType(String billTypeId) {
        BillType type = billTypes.get(billTypeId);
        if (type == null) {
            throw new UserError("not-honored", "There is no bill type " + billTypeId + ".");
        }
        return type;
    }

    /** The account number among bill fields: the field named "account", else the first one given. */
    static String accountNumber(List<Map<String, Object>> fields) {
        String first = null;
        for (Map<String, Object> field : fields) {
            Object value = field == null ? null : field.get("value");
            if (value != null && !value.toString().isBlank()) {
                if ("account".equals(field.get("name"))) {
                    return value.toString().trim();
                }
                first = first != null ? first : value.toString().trim();
            }
        }
        return first;
    }

    private static BillAccount account(BillType type, String number) {
        BillAccount account = type.accounts.get(number);
        if (account == null) {
            throw new UserError("not-honored", "There is no " + type.name + " account " + number + ".");
        }
        return account;
    }

    Map<String, Object> billBalance(String billTypeId, List<Map<String, Object>> accountInfo) {
        BillType type = billType(billTypeId);
        BillAccount account = account(type, accountNumber(accountInfo));
        String text = "Due: " + new Money(type.currency, account.due()) + " (" + account.unpaid().size() + " unpaid)";
        return obj("response", obj("__typename", "BillTypeBalanceInfoActual", "balanceText", text));
    }

    Map<String, Object> billInvoices(String billTypeId, List<Map<String, Object>> partialFields) {
        BillType type = billType(billTypeId);
        String number = accountNumber(partialFields);
        BillAccount account = account(type, number);
        List<Map<String, Object>> bills = new ArrayList<>();
        for (Invoice invoice : account.unpaid()) {
            bills.add(obj("amount", new Money(type.currency, invoice.amount()), "dueDate", invoice.dueDate(),
                    "invoiceReference", invoice.invoiceReference(), "customerName", account.customerName));
        }
        return obj("__typename", "BillInvoiceListActual", "id", "BIL_" + type.id + "_" + number, "bills", bills);
    }

    Map<String, Object> payBill(Session session, String billTypeId, Money billAmount, Money sendAmount,
                                List<Map<String, Object>> fields, String clientId) {
        String key = "payBill:" + session.user.id + ":" + clientId;
        if (answered.containsKey(key)) {
            return castMap(answered.get(key));
        }
        BillType type = billType(billTypeId);
        String number = accountNumber(fields);
        BillAccount account = account(type, number);
        Wallet from = mainWallet(session.user);
        Money toBill = billAmount != null ? billAmount : sendAmount;
        Money debit = sendAmount != null ? sendAmount : billAmount;
        if (toBill == null) {
            throw new UserError("not-honored", "Enter the amount to pay.");
        }
        if (units(debit, from).compareTo(units(toBill, from)) < 0) {
            throw new UserError("not-honored", "The amount sent does not cover the bill amount.");
        }
        if (from.funds.compareTo(debit.amount()) < 0) {
            Map<String, Object> error = obj("code", "insufficient-funds", "message", "Your balance is too low to pay this bill.");
            return obj("response", obj("__typename", "PayBill", "payment", null, "userFacingError", error, "sourceWallet", from));
        }
        Entry entry = new Entry("BillPaymentEntry", id("E"), debit.negate(), type.name + " " + number);
        entry.fee = new Money(debit.currency(), debit.amount().subtract(toBill.amount()));
        entry.billId = type.id;
        entry.billName = type.name;
        entry.billAccount = number;
        entry.receiptFields = List.of(obj("label", "Account", "value", number),
                obj("label", "Customer", "value", account.customerName));
        post(from, entry);
        account.paid = account.paid.add(toBill.amount());
        Map<String, Object> payment = obj("sendAmount", debit, "clientId", clientId, "billType", type.id,
                "whenCreated", entry.whenEntered);
        Map<String, Object> answer = obj("response",
                obj("__typename", "PayBill", "payment", payment, "userFacingError", null, "sourceWallet", from));
        answered.put(key, answer);
        log("Bill " + type.id + " " + number + " paid: " + toBill);
        return answer;
    }

    private Map<String, Object> billTypeView(User user, BillType type) {
        List<Favorite> mine = new ArrayList<>();
        for (Favorite favorite : favorites.values()) {
            if (favorite.owner == user && favorite.billType == type) {
                mine.add(favorite);
            }
        }
        return obj("id", type.id, "name", type.name, "favorites", mine);
    }

    private Favorite favorite(Session session, String favoriteId) {
        Favorite favorite = favorites.get(favoriteId);
        if (favorite == null || favorite.owner != session.user) {
            throw new UserError("not-honored", "There is no saved bill " + favoriteId + ".");
        }
        return favorite;
    }

    Map<String, Object> createBillFavorite(Session session, Map<String, Object> input) {
        BillType type = billType((String) input.get("billTypeId"));
        List<Map<String, Object>> fields = new ArrayList<>();
        for (Object field : (List<?>) input.get("fields")) {
            Map<?, ?> given = (Map<?, ?>) field;
            fields.add(obj("name", given.get("name"), "value", given.get("value")));
        }
        Favorite favorite = new Favorite(id("BF"), (String) input.get("name"), session.user, type, fields);
        favorites.put(favorite.id, favorite);
        return obj("favorite", favorite, "billType", billTypeView(session.user, type));
    }

    Map<String, Object> deleteBillFavorite(Session session, String favoriteId) {
        Favorite favorite = favorite(session, favoriteId);
        favorites.remove(favoriteId);
        return obj("favorite", null, "billType", billTypeView(session.user, favorite.billType));
    }

    Map<String, Object> renameBillFavorite(Session session, String favoriteId, String name) {
        Favorite favorite = favorite(session, favoriteId);
        favorite.name = name;
        return obj("favorite", favorite, "billType", billTypeView(session.user, favorite.billType));
    }

    // ---- documents ----

    boolean saveDocumentInfo(Session session, Map<String, Object> input) {
        String walletId = (String) input.get("recipientId");
        Wallet wallet = walletId != null ? wallets.get(walletId) : mainWallet(session.user);
        if (wallet == null || wallet.owner != session.user) {
            throw new UserError("not-honored", "Documents can only be filed for your own accounts.");
        }
        String type = (String) input.get("idCardType");
        if (type == null) {
            throw new UserError("not-honored", "The document type is missing.");
        }
        Doc doc = wallet.documents.computeIfAbsent(type,
                t -> new Doc(id("D"), t, DOCUMENT_NAMES.getOrDefault(t, t), false, wallet.id));
        doc.checksum = ((String) input.get("checksum")).toLowerCase(Locale.ROOT);
        doc.contentType = (String) input.get("contentType");
        doc.fieldOriginProviderReference = (String) input.get("fieldOriginProviderReference");
        List<Map<String, Object>> fields = new ArrayList<>();
        if (input.get("fields") != null) {
            for (Object field : (List<?>) input.get("fields")) {
                Map<?, ?> given = (Map<?, ?>) field;
                fields.add(obj("name", given.get("name"), "value", given.get("value")));
            }
        }
        doc.fields = fields;
        doc.rejectionReason = null;
        doc.url = uploadsBySha256.get(doc.checksum);
        doc.status = doc.url != null ? "REVIEWING" : "UPLOADING";
        log("Document " + type + " of wallet " + wallet.id + " is " + doc.status);
        return true;
    }

    /** A tus upload finished: documents waiting for these bytes get its URL and go to review. */
    void uploadFinished(String sha256, String url) {
        uploadsBySha256.put(sha256, url);
        for (Wallet wallet : wallets.values()) {
            for (Doc doc : wallet.documents.values()) {
                if ("UPLOADING".equals(doc.status) && sha256.equals(doc.checksum)) {
                    doc.url = url;
                    doc.status = "REVIEWING";
                    log("Document " + doc.type + " of wallet " + wallet.id + " is REVIEWING (" + url + ")");
                }
            }
        }
    }

    // ---- other ----

    Map<String, Object> support(String countryIso2, Session session) {
        String iso2 = countryIso2 != null ? countryIso2 : session != null ? session.user.country.iso2() : "SN";
        for (CountryInfo country : Model.COUNTRIES) {
            if (country.iso2().equalsIgnoreCase(iso2)) {
                return obj("supportNumber", country.supportNumber(), "supportNumberIsFree", true);
            }
        }
        throw new UserError("not-honored", "There is no support line for '" + iso2 + "'.");
    }

    /** The paging the app's history list uses: the newest {@code last} entries before {@code before}, oldest first. */
    static Map<String, Object> connection(List<Entry> history, Integer last, Instant before) {
        List<Entry> older = new ArrayList<>();
        for (Entry entry : history) {
            if (before == null || entry.whenEntered.isBefore(before)) {
                older.add(entry);
            }
        }
        int count = last == null ? older.size() : Math.max(0, Math.min(last, older.size()));
        List<Map<String, Object>> edges = new ArrayList<>();
        for (Entry entry : older.subList(older.size() - count, older.size())) {
            edges.add(obj("cursor", entry.whenEntered, "node", entry));
        }
        return obj("edges", edges);
    }
}
