// Stand-in for the real backend: the in-memory records behind the schema. Public fields and
// methods carry the schema's field names, so graphql-java's property fetching reads them directly.
package standin.backend;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {
    private Model() {
    }

    static final int CONTRACT_VERSION = 1;
    static final BigDecimal KYC1_MAX_BALANCE = new BigDecimal("2000000");
    static final BigDecimal KYC1_MAX_MONTHLY_INFLOW = new BigDecimal("5000000");

    /** A map that keeps its order and allows null values (Map.of allows neither). */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Dialling prefix, currency and support line of a country the stand-in serves. */
    record CountryInfo(String iso2, String prefix, String currency, String supportNumber) {
        String partnerOrg() {
            return iso2.equals("SN") ? "SN_UBA" : null;
        }
    }

    static final List<CountryInfo> COUNTRIES = List.of(
            new CountryInfo("SN", "+221", "CFA", "+221338001010"),
            new CountryInfo("CI", "+225", "CFA", "+2252720001010"),
            new CountryInfo("ML", "+223", "CFA", "+22320001010"),
            new CountryInfo("BF", "+226", "CFA", "+22625001010"),
            new CountryInfo("BJ", "+229", "CFA", "+22921001010"),
            new CountryInfo("TG", "+228", "CFA", "+22822001010"),
            new CountryInfo("NE", "+227", "CFA", "+22720001010"),
            new CountryInfo("GM", "+220", "GMD", "+2204001010"),
            new CountryInfo("CM", "+237", "XAF", "+237222001010"),
            new CountryInfo("UG", "+256", "UGX", "+256312001010"),
            new CountryInfo("ET", "+251", "ETB", "+251116001010"),
            new CountryInfo("GH", "+233", "GHS", "+233302001010"),
            new CountryInfo("NG", "+234", "NGN", "+23412001010"),
            new CountryInfo("QQ", "+999", "QQD", "+999001010"));

    public static final class Session {
        public final String id;
        public final String sId;
        public final String opaqueId;
        public final User user;

        Session(String id, String sId, String opaqueId, User user) {
            this.id = id;
            this.sId = sId;
            this.opaqueId = opaqueId;
            this.user = user;
        }
    }

    public static final class SmsToken {
        public final String id;
        public final String mobile;
        public final int length = 4;
        public final boolean robocallsEnabled = true;
        String code;
        final String name;
        final String pin;

        SmsToken(String id, String mobile, String name, String pin) {
            this.id = id;
            this.mobile = mobile;
            this.name = name;
            this.pin = pin;
        }
    }

    public static final class User {
        public final String id;
        final String mobile;
        final CountryInfo country;
        String name;
        String pin;
        Wallet personal;
        Merchant merchant;
        int kycBusinessTermsVersion;
        String pushToken;
        /** Set for seeded customers: the payment card a merchant scans, and whether a charge needs their code. */
        String qrUrl;
        boolean verifyCharges;

        User(String id, String mobile, CountryInfo country) {
            this.id = id;
            this.mobile = mobile;
            this.country = country;
        }

        public String contactMobile() {
            return mobile;
        }

        public Merchant merchant() {
            return merchant;
        }

        public Map<String, Object> merchantUser() {
            if (merchant == null) {
                return null;
            }
            BigDecimal volume = BigDecimal.ZERO;
            for (Entry e : merchant.wallet.history) {
                if (e.kind.equals("MerchantSaleEntry")) {
                    volume = volume.add(e.grossAmount.amount());
                }
            }
            boolean principal = merchant.principal == this;
            Map<String, Object> permissions = obj(
                    "canSeeBalance", true, "canGenerateStaticPaymentLink", true, "canGenerateStaticPaymentQr", true,
                    // Cash-out at an agent and wires to a bank are the principal's to ask for.
                    "canWithdrawAtAgent", principal, "canWithdrawViaBank", principal,
                    "canUploadDocuments", true, "canEsignDocuments", true);
            Map<String, Object> toPersonalWallet = obj("id", "SWT_" + personal.id, "description", null,
                    "subDescription", null, "type", "PERSONAL", "wallet", personal);
            return obj("volume", new Money(merchant.wallet.currency, volume), "isPrincipal", principal,
                    "merchant", merchant, "permissions", permissions, "sweepTargets", List.of(toPersonalWallet));
        }

        public Object acceptedIdDocument() {
            return null;
        }

        public Map<String, Object> appProps() {
            return obj("qrRefreshInterval", 60, "useQrTimeOffset", false,
                    "maxLockscreenUnlockAttempts", 5, "lockscreenEventLoggingFraction", 0.0);
        }

        public Map<String, Object> kyc3() {
            return obj("canUpgrade", kycBusinessTermsVersion == 0);
        }

        public Map<String, Object> kycInfo() {
            return obj("kycTier", kycBusinessTermsVersion == 0 ? "KYC1" : "KYC1Applied",
                    "maxBalance", new Money(country.currency(), KYC1_MAX_BALANCE),
                    "maxMonthlyInflow", new Money(country.currency(), KYC1_MAX_MONTHLY_INFLOW));
        }
    }

    public static final class Wallet {
        public final String id;
        final User owner;
        final Merchant merchant;
        final String currency;
        BigDecimal funds = BigDecimal.ZERO;
        final List<Entry> history = new ArrayList<>();
        /** Documents filed for this wallet, by IdPhotoType. */
        final Map<String, Doc> documents = new LinkedHashMap<>();

        Wallet(String id, User owner, Merchant merchant) {
            this.id = id;
            this.owner = owner;
            this.merchant = merchant;
            this.currency = owner.country.currency();
        }

        public Money balance() {
            return new Money(currency, funds);
        }

        public String currency() {
            return currency;
        }

        public String country() {
            return owner.country.iso2();
        }

        public String mobile() {
            return owner.mobile;
        }

        public String name() {
            return merchant != null ? merchant.name : owner.name;
        }

        public String partnerOrg() {
            return owner.country.partnerOrg();
        }

        public Money limitBalMin() {
            return new Money(currency, BigDecimal.ZERO);
        }

        public Money overdraftMaxLimit() {
            return new Money(currency, BigDecimal.ZERO);
        }
    }

    public static final class Merchant {
        public final String id;
        public final String name;
        final User principal;
        public final Wallet wallet;
        int acceptedContractVersion;
        public boolean needsPinToRefund = true;

        Merchant(String id, String name, User principal, String walletId) {
            this.id = id;
            this.name = name;
            this.principal = principal;
            this.wallet = new Wallet(walletId, principal, this);
        }

        public String country() {
            return principal.country.iso2();
        }

        public boolean needsToAcceptContract() {
            return acceptedContractVersion < CONTRACT_VERSION;
        }

        public Money minPaymentLimit() {
            return Money.of(wallet.currency, 100);
        }

        public Money maxPaymentLimit() {
            return Money.of(wallet.currency, 1_500_000);
        }

        public boolean requiresRoundedAmount() {
            return false;
        }

        public List<Doc> complianceDocuments() {
            return new ArrayList<>(wallet.documents.values());
        }
    }

    /** One line of a wallet's history; {@link #kind} is its GraphQL type (MerchantSaleEntry, ...). */
    public static final class Entry {
        final String kind;
        public final String id;
        public Instant whenEntered;
        public final Money amount;
        public Money fee;
        public Money balance;
        public final String summary;
        public final boolean isPending = false;
        public final boolean isCancelled = false;
        public String merchantUName;
        public boolean isDeposit;
        public String agentName;
        public boolean isRemote;
        public Money grossAmount;
        public Money netAmount;
        public Money feeAmount;
        public Boolean isRefunded;
        public String transferId;
        public String senderName;
        public String senderMobile;
        public String recipientName;
        public String recipientMobile;
        public Money sendAmount;
        public Money receiveAmount;
        public String billId;
        public String billName;
        public String billAccount;
        public final String icon = null;
        public List<Map<String, Object>> receiptFields = List.of();

        Entry(String kind, String id, Money amount, String summary) {
            this.kind = kind;
            this.id = id;
            this.amount = amount;
            this.fee = new Money(amount.currency(), BigDecimal.ZERO);
            this.summary = summary;
        }

        public List<Map<String, Object>> baseReceiptFields() {
            return List.of(obj("label", "Reference", "value", id, "formatType", null),
                    obj("label", "Amount", "value", amount.toString(), "formatType", null),
                    obj("label", "Fee", "value", fee.toString(), "formatType", null));
        }
    }

    /** A merchant payment: a scanned QR charge or a payMerchant call. */
    public static final class Charge {
        public final String id;
        public final String clientId;
        public final Merchant merchant;
        public final Money sendAmount;
        public final Wallet sourceWallet;
        final User payer;
        String verificationTokenId;
        String verificationCode;
        Entry sale;
        boolean refunded;

        Charge(String id, String clientId, Merchant merchant, Money sendAmount, User payer, Wallet sourceWallet) {
            this.id = id;
            this.clientId = clientId;
            this.merchant = merchant;
            this.sendAmount = sendAmount;
            this.payer = payer;
            this.sourceWallet = sourceWallet;
        }

        public String payerName() {
            return payer.name;
        }
    }

    public static final class Doc {
        public final String id;
        public final String type;
        public final String name;
        public final Boolean isRequired;
        public final String warningForSkip = null;
        public final boolean requiredForDeposit = false;
        public final boolean requiredForWithdrawal;
        public final boolean requiredForSend = false;
        public final boolean requiredForBillPay = false;
        public String url;
        public String status;
        public String rejectionReason;
        public final String walletId;
        String checksum;
        String contentType;
        String fieldOriginProviderReference;
        List<Map<String, Object>> fields = List.of();

        Doc(String id, String type, String name, boolean required, String walletId) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.isRequired = required;
            this.requiredForWithdrawal = required;
            this.walletId = walletId;
        }

        public boolean isOutstanding() {
            return status == null || status.equals("REJECTED") || status.equals("FAILED_TO_UPLOAD");
        }
    }

    record Invoice(String invoiceReference, BigDecimal amount, LocalDate dueDate) {
    }

    /** A biller's customer account: its invoices are settled oldest first by what has been paid. */
    static final class BillAccount {
        final String customerName;
        final List<Invoice> invoices;
        BigDecimal paid = BigDecimal.ZERO;

        BillAccount(String customerName, List<Invoice> invoices) {
            this.customerName = customerName;
            this.invoices = invoices;
        }

        List<Invoice> unpaid() {
            List<Invoice> open = new ArrayList<>();
            BigDecimal covered = paid;
            for (Invoice invoice : invoices) {
                if (covered.compareTo(invoice.amount()) >= 0) {
                    covered = covered.subtract(invoice.amount());
                } else {
                    open.add(invoice);
                    covered = BigDecimal.ZERO;
                }
            }
            return open;
        }

        BigDecimal due() {
            BigDecimal total = BigDecimal.ZERO;
            for (Invoice invoice : invoices) {
                total = total.add(invoice.amount());
            }
            return total.subtract(paid).max(BigDecimal.ZERO);
        }
    }

    static final class BillType {
        final String id;
        final String name;
        final String currency;
        final Map<String, BillAccount> accounts = new LinkedHashMap<>();

        BillType(String id, String name, String currency) {
            this.id = id;
            this.name = name;
            this.currency = currency;
        }
    }

    public static final class Favorite {
        public final String id;
        public String name;
        final User owner;
        final BillType billType;
        public final List<Map<String, Object>> fields;

        Favorite(String id, String name, User owner, BillType billType, List<Map<String, Object>> fields) {
            this.id = id;
            this.name = name;
            this.owner = owner;
            this.billType = billType;
            this.fields = fields;
        }

        public Map<String, Object> balance() {
            BillAccount account = billType.accounts.get(World.accountNumber(fields));
            return account == null ? null
                    : obj("balanceText", "Due: " + new Money(billType.currency, account.due()));
        }
    }
}
