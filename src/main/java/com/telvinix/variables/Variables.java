package com.telvinix.variables;

import java.util.ArrayList;
import java.util.List;

public class Variables {
	/**
	 * Filled in file order at start-up; an ASIN may appear twice.
	 */
	public static final List<String> ALL_ASINS = new ArrayList<String>();
	public static final List<String> BANNED_ASINS = new ArrayList<String>();
	/**
	 * How many ASINs are done, and so the index of the next one.
	 */
	public static int completedListings = 0;
	public static final String QUANTITY = "1";
}
