package com.telvinix.variables;

import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class Helper {
	/**
	 * One shared ten-second wait; waitByID and waitForStaleness throw TimeoutException when it
	 * runs out.
	 */
	private static final WebDriverWait WAIT = new WebDriverWait(Constants.DRIVER, 10L);

	public static void waitByID(String id) {
		WAIT.until(ExpectedConditions.elementToBeClickable(By.id(id)));
	}

	public static void waitForStaleness(WebElement element) {
		WAIT.until(ExpectedConditions.stalenessOf(element));
	}

	/**
	 * Returns once the page shows the text, or when the wait runs out.
	 */
	public static void waitForText(String text) {
		try {
			// Matches the text anywhere within the page body.
			WAIT.until(ExpectedConditions.textToBePresentInElementLocated(By.tagName("body"), text));
		} catch (TimeoutException e) {
			// Callers read the page themselves
		}
	}
}
