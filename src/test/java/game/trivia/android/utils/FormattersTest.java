/*
 * Checks the amount and IBAN formatters against fixed inputs and the exact strings they must
 * produce.
 */
package game.trivia.android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormattersTest {

    @Test
    public void amountsAreGroupedInPersianDigits() {
        assertEquals("\u06f1\u066c\u06f2\u06f3\u06f4\u066c\u06f5\u06f6\u06f7", AmountFormatter.formatAmount(1234567L));
        assertEquals("\u06f1\u066c\u06f5\u06f0\u06f0", AmountFormatter.formatAmount(1500));
    }

    @Test
    public void ibansArePrefixedAndGrouped() {
        // Twenty-four digits plus the IR prefix make 26 characters, grouped four at a time
        // counting the prefix: six full groups and a last group of two.
        String formatted = IbanFormatter.INSTANCE.formatIban("123456789012345678901234");
        assertEquals("IR12-3456-7890-1234-5678-9012-34", formatted);
        assertEquals("IR12-345", IbanFormatter.INSTANCE.formatIban("12345"));
        // Empty input stays empty; the prefix is not added.
        assertEquals("", IbanFormatter.INSTANCE.formatIban(""));
        // Unformatting the grouped form gives back the bare digits, with the prefix and dashes
        // removed.
        assertEquals("123456789012345678901234", IbanFormatter.INSTANCE.unformatIban(formatted));
    }
}
