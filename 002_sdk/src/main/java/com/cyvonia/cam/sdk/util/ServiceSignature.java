package com.cyvonia.cam.sdk.util;

/**
 * Base class representing the algorithm implementation used to sign requests.
 * 
 */
public abstract class ServiceSignature {

    /**
     * Computes the signature of the given text with the given key.
     * 
     * @param key
     *            key to sign the text with
     * @param canonicalText
     *            to be signed
     * @return signature
     */
    public abstract String computeSignature(String key, String canonicalText);

    public abstract String getAlgorithm();

    public abstract String getVersion();

    public static ServiceSignature create() {
        return new HmacSHA1Signature();
    }

}
