package codec;

import java.util.Base64;

/**
 * Base64 encoder that wraps its output into lines of 76 characters, separated by the platform's
 * line separator.
 */
public class Base64Encoder {

    public String encode(byte[] bytes) {
        return Base64.getMimeEncoder(76, System.lineSeparator().getBytes()).encodeToString(bytes);
    }
}
