// Stand-in: "The Tracker" starts a tool that is not part of this program.
package com.tracker;

import standin.StandIn;

public class TrackerMain {
	public static void main(String[] args) {
		StandIn.show("The Tracker");
	}
}
