package com.main.ui.variables;

/**
 * The seller's login, read from the environment (AMAZON_EMAIL, AMAZON_PASSWORD).
 */
public class LoginDetails {
	public static final String EMAIL = read("AMAZON_EMAIL");
	public static final String PASSWORD = read("AMAZON_PASSWORD");

	private static String read(String name) {
		String value = System.getenv(name);
		// An unset variable becomes an empty string, never null.
		return value == null ? "" : value;
	}
}
