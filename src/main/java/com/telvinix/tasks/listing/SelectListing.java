/*
 * Handles the search results for the current ASIN. It follows the create-listing link to the offer
 * form; when the listing is limited or the link is missing, it counts the ASIN as done and goes
 * back to the search page.
 */
package com.telvinix.tasks.listing;

import com.telvinix.variables.Constants;
import com.telvinix.variables.Helper;
import com.telvinix.variables.Variables;
import com.main.ui.task.Task;

import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class SelectListing extends Task {
	
	@Override
	public boolean activate(){
		return (Constants.DRIVER.getPageSource().contains("you may create a new product detail page."));
	}

	@Override
	public void execute() {
		WebElement createListing = null;
		if(!Constants.DRIVER.getPageSource().contains("Listing limitations apply")){
			try{
				createListing = Constants.DRIVER.findElement(By.xpath("//*[@id='search-results']/div/div/div/div/div[2]/div/div[2]/div/div/div/div[2]/div/div/div[2]/span/span/a"));
			}
			catch(Throwable t){
				// Advancing the index before going back makes SearchListing try the next ASIN
				// instead of repeating this one.
				Variables.completedListings++;
				Constants.DRIVER.navigate().back();
				return;
			}
			
			// Loads the link's target directly and waits for the form's quantity field.
			Constants.DRIVER.get(createListing.getAttribute("href"));
	
			Helper.waitByID("quantity");
			Constants.DRIVER.manage().timeouts().implicitlyWait(3L, TimeUnit.SECONDS);
		}
		else{
			System.out.println("Listing Limitations Apply...");
			Variables.completedListings++;
			Constants.DRIVER.navigate().back();
		}
	}	

}
