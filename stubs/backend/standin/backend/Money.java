// Stand-in for the real backend: an amount of one currency, written on the wire as "<CURRENCY> <amount>".
package standin.backend;

import java.math.BigDecimal;

/** An amount in one currency; {@link #toString()} gives the wire form, e.g. "CFA 1500". */
public record Money(String currency, BigDecimal amount) {

    /** Reads "CFA 1500" (currency code, one space, a plain decimal amount). */
    public static Money parse(String text) {
        String[] parts = text.trim().split(" ");
        if (parts.length != 2 || !parts[0].matches("[A-Z]+")) {
            throw new IllegalArgumentException("Not a Money value: '" + text + "'");
        }
        return new Money(parts[0], new BigDecimal(parts[1]));
    }

    public static Money of(String currency, long amount) {
        return new Money(currency, BigDecimal.valueOf(amount));
    }

    public Money plus(BigDecimal other) {
        return new Money(currency, amount.add(other));
    }

    public Money negate() {
        return new Money(currency, amount.negate());
    }

    public boolean isPositive() {
        return amount.signum() > 0;
    }

    @Override
    public String toString() {
        BigDecimal plain = amount.signum() == 0 ? BigDecimal.ZERO : amount.stripTrailingZeros();
        return currency + " " + plain.toPlainString();
    }
}
