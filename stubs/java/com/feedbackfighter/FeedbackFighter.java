// Stand-in: "The Feedback Fighter" starts a tool that is not part of this program.
package com.feedbackfighter;

import standin.StandIn;

public class FeedbackFighter {
	public static void main(String[] args) {
		StandIn.show("The Feedback Fighter");
	}
}
