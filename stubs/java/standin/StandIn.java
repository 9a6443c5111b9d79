// Stand-in: shared by the stand-ins for the launcher's tools that are not part of this program.
package standin;

import javax.swing.JOptionPane;

public class StandIn {
	public static void show(String button) {
		JOptionPane.showMessageDialog(null, "\"" + button + "\" starts a tool that is not part of this program.");
	}
}
