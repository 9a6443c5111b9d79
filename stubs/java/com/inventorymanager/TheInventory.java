// Stand-in: "The Inventory" starts a tool that is not part of this program.
package com.inventorymanager;

import standin.StandIn;

public class TheInventory {
	public static void main(String[] args) {
		StandIn.show("The Inventory");
	}
}
