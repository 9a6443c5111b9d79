// Stand-in: "The Lister Sr" starts a tool that is not part of this program.
package com.listersr;

import standin.StandIn;

public class ListerSrMain {
	public static void main(String[] args) {
		StandIn.show("The Lister Sr");
	}
}
