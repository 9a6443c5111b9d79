// Stand-in: "The Janitor" starts a tool that is not part of this program.
package com.janitor;

import standin.StandIn;

public class JanitorMain {
	public static void main(String[] args) {
		StandIn.show("The Janitor");
	}
}
