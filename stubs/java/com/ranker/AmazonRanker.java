// Stand-in: "The Ranker" starts a tool that is not part of this program.
package com.ranker;

import standin.StandIn;

public class AmazonRanker {
	public static void main(String[] args) {
		StandIn.show("The Ranker");
	}
}
