// Stand-in: "The Doctor" starts a tool that is not part of this program.
package com.doctor;

import standin.StandIn;

public class DeleterMain {
	public static void main(String[] args) {
		StandIn.show("The Doctor");
	}
}
