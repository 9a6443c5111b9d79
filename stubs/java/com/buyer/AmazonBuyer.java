// Stand-in: "The Buyer" starts a tool that is not part of this program.
package com.buyer;

import standin.StandIn;

public class AmazonBuyer {
	public static void main(String[] args) {
		StandIn.show("The Buyer");
	}
}
