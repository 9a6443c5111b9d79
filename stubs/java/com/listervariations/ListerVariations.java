// Stand-in: "Mr Variations" starts a tool that is not part of this program.
package com.listervariations;

import standin.StandIn;

public class ListerVariations {
	public static void main(String[] args) {
		StandIn.show("Mr Variations");
	}
}
