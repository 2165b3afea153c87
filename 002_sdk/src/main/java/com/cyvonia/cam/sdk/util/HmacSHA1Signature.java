/*
 * Computes an HMAC-SHA1 of the text with the key, encoded in Base64, and reports algorithm
 * "HmacSHA1" with version "1".
 */
package com.cyvonia.cam.sdk.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA1 of the text with the key, Base64 encoded.
 */
public class HmacSHA1Signature extends ServiceSignature {
    private static final String ALGORITHM = "HmacSHA1";
    private static final String VERSION = "1";

    @Override
    public String computeSignature(String key, String canonicalText) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            // Both the key and the text are turned into bytes as UTF-8, so non-ASCII keys give the
            // same signature on any platform.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            byte[] sign = mac.doFinal(canonicalText.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(sign);
        } catch (Exception e) {
            // Checked crypto exceptions are wrapped unchecked, so callers need no catch. A null
            // key or null text also ends up here, because the NullPointerException is thrown
            // inside the try.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getAlgorithm() {
        return ALGORITHM;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }
}
