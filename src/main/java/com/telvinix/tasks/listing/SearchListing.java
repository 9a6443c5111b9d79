/*
 * Searches the add-a-product page for the next ASIN in the shared list.
 * Variables.completedListings is the index into that list, and this task and the other listing
 * tasks advance it. Banned ASINs are skipped, the program exits once the index reaches the end of
 * the list, and an ASIN with no search results is counted as done.
 */
package com.telvinix.tasks.listing;

import com.telvinix.variables.Constants;
import com.telvinix.variables.Helper;
import com.telvinix.variables.Variables;
import com.main.ui.task.Task;

import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

public class SearchListing extends Task {

	@Override
	public boolean activate(){
		if(Constants.DRIVER.getPageSource().contains("Add a Product") && !Constants.DRIVER.getPageSource().contains("Can't Find it?")){
			return true;
		}
		return false;
	}

	@Override
	public void execute() {
		Helper.waitByID("product-search");
		
		WebElement searchBox = Constants.DRIVER.findElement(By.id("product-search"));
		WebElement searchButton = Constants.DRIVER.findElement(By.xpath("//*[@id='product-search-button']/span/input"));
		
		// If banned listing
		while(Variables.completedListings < Variables.ALL_ASINS.size() && Variables.BANNED_ASINS.contains(Variables.ALL_ASINS.get(Variables.completedListings))){
			Variables.completedListings++;
			System.out.println("BANNED LISTING FOUND");
		}
		// if all ASINS completed
		if(Variables.ALL_ASINS.size() == Variables.completedListings){
			Constants.DRIVER.close();
			Constants.DRIVER.quit();
			JOptionPane.showMessageDialog(null, "All ASINS Listed");
			System.exit(0);
		}

		searchBox.clear();
		searchBox.sendKeys(Variables.ALL_ASINS.get(Variables.completedListings));
		searchButton.click();
	
		Constants.DRIVER.manage().timeouts().implicitlyWait(3L, TimeUnit.SECONDS);
		Helper.waitForText("you may create a new product detail page.");
		
		// If product not found
		if(Constants.DRIVER.getPageSource().contains("We could not find any products for")){
			// Counting the ASIN as done here makes the next search use the following ASIN.
			Variables.completedListings++;
			System.out.println("No product found");
		}
	}
}
