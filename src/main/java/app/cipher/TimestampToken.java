/*
 * Adds a creation-time and lifetime prefix to tokens, and later checks, parses or removes it.
 * withTimestamp builds the prefix through timestampPrefix. isExpired validates the prefix with
 * hasTimestampPrefix, splits it with splitTimestamp, and compares creation time plus lifetime with
 * the current clock. stripTimestamp returns the text after the first space once the prefix check
 * passes. All methods are static and keep no state.
 */
package app.cipher;

/**
 * Tokens carry a prefix made of a 13-digit creation time in milliseconds,
 * a '-', a lifetime in seconds and a space.
 */
public class TimestampToken {

    public static boolean isExpiredToken(String token) {
        // A null token throws NullPointerException here, unlike in stripTimestamp.
        return isExpired(token.getBytes());
    }

    public static boolean isExpired(byte[] token) {
        String[] parts = splitTimestamp(token);
        boolean ret = false;
        // A token without a valid prefix counts as not expired.
        if (parts != null && parts.length == 2) {
            String stamp = parts[0];

            while (stamp.startsWith("0")) {
                stamp = stamp.substring(1, stamp.length());
            }

            // Non-digit characters make Long.valueOf throw NumberFormatException, which the caller
            // receives.
            long startTime = Long.valueOf(stamp);
            long ttl = Long.valueOf(parts[1]);
            // The lifetime is in seconds, hence the factor of 1000. With a start of 1000000000000
            // and ttl 60, the token expires once the clock passes 1000000060000 ms.
            if (System.currentTimeMillis() > (startTime + ttl * 1000)) {
                ret = true;
            }
        }

        return ret;
    }

    public static String withTimestamp(int ttl, String token) {
        return timestampPrefix(ttl) + token;
    }

    public static String stripTimestamp(String token) {
        String ret = token;
        if (token != null && hasTimestampPrefix(token.getBytes())) {
            // Returns everything after the first space; the body may itself contain spaces.
            ret = token.substring(token.indexOf(' ') + 1, token.length());
        }
        return ret;
    }

    public static boolean hasTimestampPrefix(byte[] raw) {
        // Requires more than 15 bytes, '-' at index 13 and the first space at index 15 or later,
        // which leaves at least one lifetime byte. Digits themselves are not checked. For example,
        // "0000000000042-60 abc" passes with its space at 16.
        if (raw == null || raw.length <= 15 || raw[13] != '-' || indexOfByte(raw, ' ') <= 14) {
            return false;
        }
        return true;
    }

    public static String[] splitTimestamp(byte[] raw) {
        String[] ret = null;
        if (hasTimestampPrefix(raw)) {
            // Bytes 0 to 12 hold the creation time, and bytes from 14 up to the first space hold
            // the lifetime.
            ret = new String[] { new String(copyOfRange(raw, 0, 13)), new String(copyOfRange(raw, 14, indexOfByte(raw, ' ')))};
        }

        return ret;
    }

    /**
     * Returns the index of the first matching byte, or -1 if none matches.
     */
    public static int indexOfByte(byte[] source, char searchChar) {
        for (int i = 0; i < source.length; i++) {
            if (source[i] == searchChar) {
                return i;
            }
        }
        return -1;
    }

    /**
     * When to runs past the end of original, the extra bytes of the result stay zero.
     */
    public static byte[] copyOfRange(byte[] original, int from, int to) {
        int newLength = to - from;
        if (newLength < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        } else {
            byte[] result = new byte[newLength];
            System.arraycopy(original, from, result, 0, Math.min(original.length - from, newLength));
            return result;
        }
    }

    public static String timestampPrefix(int ttl) {
        // Left-pads the millisecond clock to 13 digits. A clock of 42 gives "0000000000042", and
        // with ttl 60 the prefix is "0000000000042-60 ".
        String timestamp = "" + System.currentTimeMillis();
        while (timestamp.length() < 13) {
            timestamp = "0" + timestamp;
        }
        return timestamp + '-' + ttl + ' ';
    }
}
