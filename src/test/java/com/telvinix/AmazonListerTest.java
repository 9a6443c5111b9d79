/*
 * Fills the test Amazon's catalog and inventory and the files asins.txt and banned.txt, runs the
 * lister to its closing message, then reads inventory.csv back and checks each offer's quantity,
 * condition, price and template.
 */
package com.telvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.HeadlessException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Runs against the stand-in Amazon that stubs/with-amazon starts on $AMAZON_DATA.
 */
public class AmazonListerTest {

	@Test(timeout = 180000)
	public void listsEachASINAsANewOffer() throws Exception {
		// AMAZON_DATA must be set, since the served Amazon reads and writes its CSV files in this
		// folder.
		Path data = Paths.get(System.getenv("AMAZON_DATA"));
		write(data.resolve("catalog.csv"), "asin,price,shipping,restricted",
				"SHIPPED,12.00,4.99,no", // 16.99: "$10-$24.99"
				"FREESHIP,30.00,& FREE shipping,no", // 30.00: "$25-$99.99"
				"PRICEY,\"1,200.00\",4.99,no", // 1204.99: no template holds it
				"ALONE,,3.99,no", // no competition: 100, template left as it is
				"LISTED,15.00,free,no",
				"RESTRICTED,15.00,free,yes",
				"BANNED,15.00,free,no",
				"BANNEDLAST,15.00,free,no");
		write(data.resolve("inventory.csv"), "sku,quantity,condition,price,template", "LISTED,3,New,20.00,$10-$24.99");
		// UNKNOWN has no catalog row, RESTRICTED is restricted and LISTED is already in inventory,
		// so the test expects none of them to gain a new offer.
		write(Paths.get("asins.txt"), "SHIPPED", "BANNED", "FREESHIP", "PRICEY", "LISTED", "RESTRICTED", "UNKNOWN", "ALONE", "BANNEDLAST");
		// BANNEDLAST is the last ASIN in asins.txt, so the run must also reach its end when the
		// final ASIN is skipped.
		write(Paths.get("banned.txt"), "BANNED", "BANNEDLAST");
		// The main loop has no normal exit, so a return from main counts as failure.
		try {
			AmazonLister.main(null);
			fail("The Lister stopped before its closing message");
		} catch (HeadlessException e) {
			// "All ASINS Listed" can't be shown headless: the run reached its end
		}

		// Offers are keyed by SKU, the first column, after skipping the header row.
		Map<String, String[]> offers = new HashMap<String, String[]>();
		List<String> rows = Files.readAllLines(data.resolve("inventory.csv"));
		for (String row : rows.subList(1, rows.size())) {
			String[] offer = row.split(",");
			offers.put(offer[0], offer);
		}
		// One existing offer plus the four new ones.
		assertEquals(5, offers.size());
		// LISTED keeps quantity 3 and its price, so an existing offer is left alone.
		assertOffer(offers.get("LISTED"), 20.00, "3", "$10-$24.99");
		assertOffer(offers.get("SHIPPED"), 16.99, "1", "$10-$24.99");
		assertOffer(offers.get("FREESHIP"), 30.00, "1", "$25-$99.99");
		assertOffer(offers.get("ALONE"), 100, "1", "Migrated Template");
		assertOffer(offers.get("PRICEY"), 1204.99, "1", "Migrated Template");
	}

	/**
	 * The columns are sku, quantity, condition, price and template, and price is compared within
	 * 0.001.
	 */
	private static void assertOffer(String[] offer, double price, String quantity, String template) {
		assertEquals(Arrays.asList(quantity, "New", template), Arrays.asList(offer[1], offer[2], offer[4]));
		assertEquals(price, Double.parseDouble(offer[3]), 0.001);
	}

	/**
	 * Writes one line per argument, replacing any earlier content.
	 */
	private static void write(Path file, String... lines) throws Exception {
		Files.write(file, Arrays.asList(lines));
	}
}
