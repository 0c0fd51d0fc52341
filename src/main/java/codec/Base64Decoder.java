package codec;

import java.util.Base64;

/**
 * Base64 decoder that skips line breaks, so it reads what {@link Base64Encoder} writes.
 */
public class Base64Decoder {

    public byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
