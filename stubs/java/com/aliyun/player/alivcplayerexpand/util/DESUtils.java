/*
 * Stand-in for the Aliyun player UI layer's DESUtils: decodes the media URLs that the stand-in API server
 * sends encrypted. Scheme shared with that server: DES/ECB/PKCS5Padding, key = the first 8 UTF-8 bytes of
 * the system property "weltevia.des.key" (default "wltvdes8"), cipher text as standard Base64.
 */
package com.aliyun.player.alivcplayerexpand.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DESUtils {

    /**
     * Returns the plain text of an encrypted value. A value that is not such cipher text (a plain URL, as
     * the music screen passes back in after a first decode) is returned unchanged.
     */
    public static String decode(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        try {
            byte[] key = Arrays.copyOf(System.getProperty("weltevia.des.key", "wltvdes8")
                    .getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }
}
