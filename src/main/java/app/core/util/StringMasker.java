package app.core.util;

/**
 * Utility per applicare pattern di masking ad un testo
 *
 */
public class StringMasker{


	/**
	 * Inserisce uno spazio alla posizione richiesta
	 *
	 * @param mask   Stringa originale
	 * @param indice Posizione in cui aggiungere gli spazi
	 */
	public static String insertSpaceAt(String mask, int indice) {

		StringBuilder strBuffer = new StringBuilder(mask);

		// indice must lie between 0 and the length, or StringIndexOutOfBoundsException is thrown.
		strBuffer.insert(indice, ' ');

		return strBuffer.toString();
	}

	/**
	 * Raggruppa una stringa in blocchi ogni {@code chunkSize} caratteri
	 *
	 * @param input     Stringa originale
	 * @param chunkSize Dimensione della singola sequenza
	 */
	public static String groupWithSpaces(String input, int chunkSize) {

		String masked = input;

		// E.g. "12345678" with 4 gives "1234 5678", with no leading or trailing space. A chunkSize
		// of 0 or less returns the input unchanged.
		if (chunkSize > 0) {
			char[] umask = input.toCharArray();
			StringBuilder maskBuffer = new StringBuilder("");
			for (int i = 0; i < input.length(); i++) {
				//Setto lo spazio
				if ((i % chunkSize == 0) && (i >= chunkSize))
					maskBuffer.append(' ');

				maskBuffer.append(umask[i]);

			}
			masked = maskBuffer.toString();
		}

		return masked;
	}

    /**
     * Applica maschera numero carta
     *
     * @param input Stringa in input
     */
    public static String formatMaskedCard(String input) {
        String umask;
        if (input != null) {
            // E.g. "1234567812345678" gives "**** **** **** 5678". Null gives "".
            input = maskAllButLast4(input);
            umask = groupWithSpaces(input, 4);
        } else {
            umask = "";
        }
        return umask;
    }

	/**
	 * Applica maschera numero carta in gruppi da 5 caratteri
	 *
	 * @param input Stringa in input
	 */
	public static String formatMaskedGroupsOfFive(String input) {
		String umask;
		// E.g. "1234567890" becomes "******7890", then "***** *7890".
		umask = groupWithSpaces(maskAllButLast4(input), 5);

		return umask;
	}

	/**
	 * Applica una maschera al numero
	 */
	public static String maskAllButLast4(String input) {
		return maskAllButLast(input, 4);
	}

	/**
	 * Applica una maschera al numero
	 */
	public static String maskAllButLast(String input, int lastChars) {
		// Inputs of lastChars characters or fewer come back unchanged. E.g. "123456" with 4 gives
		// "**3456".
		StringBuilder modifStringBuffer = new StringBuilder(new String(input));
		for (int i = 0; i < input.length(); i++) {
			//seT * to char that aren't the last lastChars
			if (i < input.length() - lastChars) {
				modifStringBuffer.setCharAt(i, '*');
			}
		}
		return modifStringBuffer.toString();
	}

	/**
	 * Maschera un valore composto da due parti separate da uno spazio
	 */
	public static String maskTwoPartValue(String input) {

		// Only input with exactly two space-separated parts is masked; anything else is returned
		// as is. E.g. "AB CDEF" gives "** *DEF".
		String[] sav = input.split(" ");

		if (sav != null && sav.length == 2) {

			maskPairInPlace(sav);

			input = sav[0] + " " + sav[1];
		}

		return input;
	}

	/**
	 * Masks the first part fully and all but the last 3 characters of the second, writing back
	 * into the same array. The array is written only after both parts are masked, so a null
	 * element or fewer than two elements leaves it unchanged.
	 */
	public static String[] maskPairInPlace(String[] parts) {

		try {

			String splittedPrimoIbanCopy = new String(parts[0]);
			String splittedSecondoIbanCopy = new String(parts[1]);

			StringBuilder primoIbanMascherato = new StringBuilder(splittedPrimoIbanCopy);
			for (int i = 0; i < splittedPrimoIbanCopy.length(); i++) {
				primoIbanMascherato.setCharAt(i, '*');
			}

			StringBuilder secondoIbanMascherato = new StringBuilder(splittedSecondoIbanCopy);
			for (int i = splittedSecondoIbanCopy.length() - 1; i >= 0; i--) {
				//seT * to char that aren't last 3
				if (i < splittedSecondoIbanCopy.length() - 3) {
					secondoIbanMascherato.setCharAt(i, '*');
				}
			}
			parts[0] = primoIbanMascherato.toString();
			parts[1] = secondoIbanMascherato.toString();

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}

		return parts;
	}

}
