// Stand-in: "The Scraper" starts a tool that is not part of this program.
package com.scraper;

import standin.StandIn;

public class ASINScraper {
	public static void main(String[] args) {
		StandIn.show("The Scraper");
	}
}
