/*
 * Signs a parameter map with a key: {appId=1, productDesc=""} with key k hashes "appId=1&k".
 */
package com.game.main;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class VivoSignUtils {

	/** MD5, lower-case hex, of "k=v&" for each non-empty value sorted by key, then the key. */
	public static String getVivoSign(Map<String, String> params, String key) {
		StringBuilder sb = new StringBuilder();
		// The TreeMap copy sorts keys in case-sensitive String order, whatever order the caller's
		// map keeps.
		for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
			if (e.getValue() != null && !e.getValue().isEmpty()) {
				sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.append(key).toString().getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the hash positive, and %032x restores leading zeros, so the result is
			// always 32 hex characters.
			return String.format("%032x", new BigInteger(1, md5));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
