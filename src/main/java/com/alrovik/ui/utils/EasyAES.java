package com.alrovik.ui.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Response body encoding shared with the backend: Base64 of a 16-byte IV followed by the
 * AES-256/CBC/PKCS5 cipher text of the UTF-8 JSON.
 */
public class EasyAES {

    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final byte[] KEY = "alrovik-response-body-key-256bit".getBytes(StandardCharsets.UTF_8);

    public static String decryptString(String data) {
        try {
            // trim() removes the surrounding whitespace or line breaks that the Base64 decoder
            // would reject.
            byte[] raw = Base64.getDecoder().decode(data.trim());
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(raw, 0, 16)));
            // Cipher text starts at offset 16. For example, 64 decoded bytes give a 16-byte IV and
            // 48 cipher-text bytes.
            return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Every failure, including bad Base64, bad padding or a too-short body, surfaces as
            // this single exception.
            throw new IllegalStateException("Undecodable response body", e);
        }
    }
}
