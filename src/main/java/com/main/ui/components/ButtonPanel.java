/*
 * Builds the launcher panel: nineteen buttons in a flow layout, each with this panel as its
 * listener, and a click handler that closes the launcher window and starts the matching tool. The
 * constructor sets the layout, creates the buttons and then adds them, in that order, because the
 * buttons must exist before they are added. setMainFrame must be called with the enclosing frame
 * before any click, since actionPerformed disposes that frame first.
 */
package com.main.ui.components;

import com.buyer.AmazonBuyer;
import com.buyer2.AmazonBuyer2;
import com.cylavex.Deleter;
import com.doctor.DeleterMain;
import com.feedbackfighter.FeedbackFighter;
import com.inventorymanager.TheInventory;
import com.janitor.JanitorMain;
import com.limiter.LimiterMain;
import com.telvinix.AmazonLister;
import com.listersr.ListerSrMain;
import com.listervariations.ListerVariations;
import com.messanger.Messanger;
import com.photographer.Photographer;
import com.preparer.Secretary;
import com.pricechanger.ThePricer;
import com.ranker.AmazonRanker;
import com.scraper.ASINScraper;
import com.terminator.TerminatorMain;
import com.tracker.TrackerMain;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ButtonPanel extends JPanel implements ActionListener {
	/**
	 * actionPerformed compares the event source with these same instances, so they must not be
	 * replaced after their listeners are attached.
	 */
	private JButton buyer, buyer2, scraper, ranker, lister, tracker, doctor,
			listerSR, inventoryManager, priceChanger, messanger,
			listerVariations, photographer, feedbackFighter, terminatorButton,
			limiter, janitor, secretary, deleter;
	/**
	 * The window holding this panel; it stays null until setMainFrame is called.
	 */
	private JFrame mainFrame;

	public ButtonPanel() {
		super();

		panelDetails();
		componentDetails();
		addComponents();
	}

	/**
	 * Buttons appear left to right in this order and wrap onto a new row when the panel runs out
	 * of width.
	 */
	private void addComponents() {
		add(buyer);
		add(buyer2);
		add(scraper);
		add(ranker);
		add(lister);
		add(tracker);
		add(doctor);
		add(listerSR);
		add(inventoryManager);
		add(priceChanger);
		add(messanger);
		add(listerVariations);
		add(photographer);
		add(feedbackFighter);
		add(terminatorButton);
		add(limiter);
		add(janitor);
		add(secretary);
		add(deleter);
	}

	private void componentDetails() {
		buyer = new JButton("The Buyer");
		newButton(buyer);

		buyer2 = new JButton("The Buyer JR");
		newButton(buyer2);

		scraper = new JButton("The Scraper");
		newButton(scraper);

		ranker = new JButton("The Ranker");
		newButton(ranker);

		lister = new JButton("The Lister");
		newButton(lister);

		tracker = new JButton("The Tracker");
		newButton(tracker);

		doctor = new JButton("The Doctor");
		newButton(doctor);

		listerSR = new JButton("The Lister Sr");
		newButton(listerSR);

		inventoryManager = new JButton("The Inventory");
		newButton(inventoryManager);

		priceChanger = new JButton("The Pricer");
		newButton(priceChanger);

		messanger = new JButton("The Messanger");
		newButton(messanger);

		listerVariations = new JButton("Mr Variations");
		newButton(listerVariations);

		photographer = new JButton("The Photographer");
		newButton(photographer);

		feedbackFighter = new JButton("The Feedback Fighter");
		newButton(feedbackFighter);
		
		terminatorButton = new JButton("The Terminator");
		newButton(terminatorButton);
		
		limiter = new JButton("The Limiter");
		newButton(limiter);
		
		janitor = new JButton("The Janitor");
		newButton(janitor);
		
		secretary = new JButton("The Secretary");
		newButton(secretary);
		
		deleter = new JButton("The Deleter");
		newButton(deleter);
	}

	private void panelDetails() {
		setLayout(new FlowLayout());
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		Object src = event.getSource();
		// The launcher is hidden and its frame disposed before the tool starts. The chosen tool
		// runs on the thread that delivered the click, so this method returns only when that
		// tool's entry method returns.
		setVisible(false);
		mainFrame.dispose();
		// JButton uses Object identity for equals, so each branch matches exactly one button; a
		// source that matches none leaves the window closed with nothing started.
		if (src.equals(buyer)) {
			AmazonBuyer.main(null);
		} else if (src.equals(buyer2)) {
			AmazonBuyer2.main(null);
		} else if (src.equals(scraper)) {
			ASINScraper.main(null);
		} else if (src.equals(ranker)) {
			AmazonRanker.main(null);
		} else if (src.equals(lister)) {
			AmazonLister.main(null);
		} else if (src.equals(tracker)) {
			TrackerMain.main(null);
		} else if (src.equals(doctor)) {
			// The Doctor button launches DeleterMain, while The Deleter button further down starts
			// the Deleter class.
			DeleterMain.main(null);
		} else if (src.equals(listerSR)) {
			ListerSrMain.main(null);
		} else if (src.equals(inventoryManager)) {
			TheInventory.main(null);
		} else if (src.equals(priceChanger)) {
			ThePricer.main(null);
		} else if (src.equals(messanger)) {
			Messanger.main(null);
		} else if (src.equals(listerVariations)) {
			ListerVariations.main(null);
		} else if (src.equals(photographer)) {
			Photographer.main(null);
		} else if (src.equals(feedbackFighter)) {
			FeedbackFighter.main(null);
		} else if (src.equals(terminatorButton)) {
			// This tool and the Deleter are started by calling start on a new instance instead of
			// a static main.
			new TerminatorMain().start();
		} else if (src.equals(limiter)) {
			LimiterMain.main(null);
		} else if (src.equals(janitor)) {
			JanitorMain.main(null);
		} else if (src.equals(secretary)) {
			Secretary.main(null);
		} else if (src.equals(deleter)) {
			new Deleter().start();
		}
	}

	public void newButton(JButton button) {
		// FlowLayout uses each component's preferred size, so every button is 150 by 25 pixels.
		button.setPreferredSize(new Dimension(150, 25));
		button.addActionListener(this);
	}

	public void setMainFrame(JFrame mainFrame) {
		this.mainFrame = mainFrame;
	}
}
