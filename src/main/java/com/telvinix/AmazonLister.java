package com.telvinix;

import com.main.ui.task.Task;
import com.main.ui.variables.LoginDetails;
import com.telvinix.tasks.input.InputItemSpecifications;
import com.telvinix.tasks.listing.SearchListing;
import com.telvinix.tasks.listing.SelectListing;
import com.telvinix.variables.Constants;
import com.telvinix.variables.Helper;
import com.telvinix.variables.Variables;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Lists the ASINs of asins.txt, less those of banned.txt, as New offers.
 */
public class AmazonLister {
	public static void main(String[] args) {
		readASINs("asins.txt", Variables.ALL_ASINS);
		readASINs("banned.txt", Variables.BANNED_ASINS);
		signIn();
		Constants.DRIVER.get("https://sellercentral.amazon.com/hz/productsearch");
		// SearchListing ends the run once every ASIN is done
		Task[] tasks = {new SearchListing(), new SelectListing(), new InputItemSpecifications()};
		// Each pass checks every task in this fixed order; the loop itself never exits.
		while(true){
			for(Task task : tasks){
				if(task.activate()){
					task.execute();
				}
			}
		}
	}

	// One ASIN a line, in the folder the program runs from
	private static void readASINs(String file, List<String> asins){
		try{
			for(String line : Files.readAllLines(Paths.get(file))){
				// Blank lines are skipped and surrounding spaces dropped; duplicate lines stay in
				// the list.
				if(!line.trim().isEmpty()){
					asins.add(line.trim());
				}
			}
		}
		catch(IOException e){
			// A missing or unreadable file ends the run before the browser is opened.
			throw new UncheckedIOException(e);
		}
	}

	private static void signIn(){
		Constants.DRIVER.get("https://www.amazon.com/gp/sign-in.html");
		// Gives up with a TimeoutException if the email field is not clickable within ten seconds.
		Helper.waitByID("ap_email");
		Constants.DRIVER.findElement(By.id("ap_email")).sendKeys(LoginDetails.EMAIL);
		Constants.DRIVER.findElement(By.id("ap_password")).sendKeys(LoginDetails.PASSWORD);
		// The button is kept so that its going stale shows the page has changed.
		WebElement signInButton = Constants.DRIVER.findElement(By.id("signInSubmit"));
		signInButton.click();
		// The next page is asked for only once the sign-in page is gone
		Helper.waitForStaleness(signInButton);
	}
}
