// Stand-in: "The Messanger" starts a tool that is not part of this program.
package com.messanger;

import standin.StandIn;

public class Messanger {
	public static void main(String[] args) {
		StandIn.show("The Messanger");
	}
}
