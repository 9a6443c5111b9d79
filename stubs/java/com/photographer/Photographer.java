// Stand-in: "The Photographer" starts a tool that is not part of this program.
package com.photographer;

import standin.StandIn;

public class Photographer {
	public static void main(String[] args) {
		StandIn.show("The Photographer");
	}
}
