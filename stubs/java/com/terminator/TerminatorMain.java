// Stand-in: "The Terminator" starts a tool that is not part of this program.
package com.terminator;

import standin.StandIn;

public class TerminatorMain {
	public void start() {
		StandIn.show("The Terminator");
	}
}
