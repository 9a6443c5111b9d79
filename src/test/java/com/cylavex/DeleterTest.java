package com.cylavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.HeadlessException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Test;

/**
 * Runs against the stand-in Amazon that stubs/with-amazon starts on $AMAZON_DATA.
 */
public class DeleterTest {
	private static final String HEADER = "sku,quantity,condition,price,template";

	@Test(timeout = 180000)
	public void deletesEveryPageOfTheInventory() throws Exception {
		Path inventory = Paths.get(System.getenv("AMAZON_DATA"), "inventory.csv");
		StringBuilder rows = new StringBuilder(HEADER + "\n");
		// 23 listings: three pages of ten
		for (int i = 1; i <= 23; i++) {
			rows.append("SKU-" + i + ",1,New,9.99,Migrated Template\n");
		}
		// Overwrites the inventory the Amazon on AMAZON_DATA serves, so every run starts from 23
		// listings.
		Files.write(inventory, rows.toString().getBytes("UTF-8"));
		try {
			new Deleter().start();
			// Reached only if start returns without showing its closing dialog.
			fail("The Deleter stopped before its closing message");
		} catch (HeadlessException e) {
			// "Inventory Deleted" can't be shown headless: the run reached its end
		}
		// Only the header line is left once every listing on every page is gone.
		assertEquals(Collections.singletonList(HEADER), Files.readAllLines(inventory));
	}
}
