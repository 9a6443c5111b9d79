// Stand-in: "The Buyer JR" starts a tool that is not part of this program.
package com.buyer2;

import standin.StandIn;

public class AmazonBuyer2 {
	public static void main(String[] args) {
		StandIn.show("The Buyer JR");
	}
}
