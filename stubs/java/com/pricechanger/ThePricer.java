// Stand-in: "The Pricer" starts a tool that is not part of this program.
package com.pricechanger;

import standin.StandIn;

public class ThePricer {
	public static void main(String[] args) {
		StandIn.show("The Pricer");
	}
}
