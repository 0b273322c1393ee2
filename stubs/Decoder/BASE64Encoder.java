// Stand-in for the "Decoder" Base64 library (BASE64Encoder, not served): MIME Base64 with 76-char lines.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, "\n".getBytes()).encodeToString(data);
    }
}
