// Stand-in: "The Limiter" starts a tool that is not part of this program.
package com.limiter;

import standin.StandIn;

public class LimiterMain {
	public static void main(String[] args) {
		StandIn.show("The Limiter");
	}
}
