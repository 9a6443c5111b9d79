package com.main.ui;

import com.main.ui.components.ButtonPanel;

import javax.swing.JFrame;

/**
 * Opens the launcher window.
 */
public class Launcher {
	public static void main(String[] args) {
		// The window is shown last, once its size and close operation are set.
		JFrame frame = new JFrame("Launcher");
		ButtonPanel panel = new ButtonPanel();
		frame.add(panel);
		panel.setMainFrame(frame);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Four 150x25 buttons a row
		frame.setSize(660, 200);
		frame.setVisible(true);
	}
}
