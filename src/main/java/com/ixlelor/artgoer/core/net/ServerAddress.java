/*
 * Builds API base addresses at call time from a default string and the artgoer.server system
 * property.
 */
package com.ixlelor.artgoer.core.net;

/**
 * The API's base addresses: the defaults written in ApiRequestParams and ArtRequestParams, or,
 * when the system property "artgoer.server" is set (e.g. -Dartgoer.server=http://127.0.0.1:8084),
 * the same paths on that server.
 */
final class ServerAddress {

	static final String PROPERTY = "artgoer.server";

	private ServerAddress() {
	}

	/** Keeps the default's path and swaps its scheme, host and port for the property's. */
	static String of(String defaultUrl) {
		String server = System.getProperty(PROPERTY);
		if (server == null || server.length() == 0) {
			return defaultUrl;
		}
		// Skips the scheme's double slash and finds the first slash after the host, where the kept
		// path begins.
		int path = defaultUrl.indexOf('/', defaultUrl.indexOf("//") + 2);
		// Trailing slashes on the property are removed, so the join has just the path's own slash.
		return server.replaceAll("/+$", "") + defaultUrl.substring(path);
	}
}
