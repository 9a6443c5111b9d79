/*
 * Starts one Chrome browser when the class loads, shared by sign-in and waits.
 */
package com.telvinix.variables;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;

public class Constants {
	public static final WebDriver DRIVER = new ChromeDriver();
}
