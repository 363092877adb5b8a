package game.trivia.android.utils

/**
 * Prefixes an IBAN with "IR" and splits it into dash separated groups of 2-4-4-4-4-4 and the rest
 */
object IbanFormatter {

    /**
     * Expects input without the country letters; input already starting with "IR" gets them twice.
     * 24 digits become IR12-3456-7890-1234-5678-9012-34.
     */
    fun formatIban(iban: String): String {
        // Empty input returns empty, not a bare "IR".
        if (iban.isEmpty()) return iban
        var result = iban

        // One or two characters get no dash but still get the prefix.
        if (iban.length >= 3) {
            result = when {
                iban.length < 7 ->
                    "${iban.substring(0, 2)}-${iban.substring(2)}"
                iban.length < 11 ->
                    "${iban.substring(0, 2)}-${iban.substring(2, 6)}-${iban.substring(6)}"
                iban.length < 15 ->
                    "${iban.substring(0, 2)}-${iban.substring(2, 6)}-${iban.substring(6, 10)}-${iban.substring(10)}"
                iban.length < 19 ->
                    "${iban.substring(0, 2)}-${iban.substring(2, 6)}-${iban.substring(6, 10)}-${iban.substring(
                        10,
                        14
                    )}-${iban.substring(14)}"
                iban.length < 23 ->
                    "${iban.substring(0, 2)}-${iban.substring(2, 6)}-${iban.substring(6, 10)}-${iban.substring(
                        10,
                        14
                    )}-${iban.substring(14, 18)}-${iban.substring(18)}"
                else ->
                    "${iban.substring(0, 2)}-${iban.substring(2, 6)}-${iban.substring(6, 10)}-${iban.substring(
                        10,
                        14
                    )}-${iban.substring(14, 18)}-${iban.substring(18, 22)}-${iban.substring(22)}"
            }
        }
        return "IR$result"
    }

    /**
     * Removes dash('-') characters from specified input [formattedIBAN] and returns
     * [String] without '-' characters
     */
    fun stripDashes(formattedIBAN: String): String = formattedIBAN.replace("-", "")

    /**
     * Removes all dash('-'), 'I' and 'R' characters from [formattedIBAN] and returns
     * the remaining [String]
     */
    fun unformatIban(formattedIBAN: String): String =
        formattedIBAN.replace("-", "").replace("I", "").replace("R", "")
}
