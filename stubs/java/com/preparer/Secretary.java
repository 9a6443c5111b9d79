// Stand-in: "The Secretary" starts a tool that is not part of this program.
package com.preparer;

import standin.StandIn;

public class Secretary {
	public static void main(String[] args) {
		StandIn.show("The Secretary");
	}
}
