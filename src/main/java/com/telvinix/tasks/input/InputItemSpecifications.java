package com.telvinix.tasks.input;

import com.telvinix.variables.Constants;
import com.telvinix.variables.Helper;
import com.telvinix.variables.Variables;
import com.main.ui.task.Task;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * Task for the offer form, picked when the page mentions "Competing Marketplace Offers".
 */
public class InputItemSpecifications extends Task {
	
	@Override
	public boolean activate(){
		return (Constants.DRIVER.getPageSource().contains("Competing Marketplace Offers"));
	}
	
	@Override
	public void execute(){
		// If the listing is already listed in your inventory
		if(isListingListed()){
			newASIN();
		}
		// Fill out input specifications
		else{
			// Add shipping cost
			String shippingCost = Constants.DRIVER.findElement(By.className("shippingAlignment")).getText();
			System.out.println(shippingCost);
			// Free Shipping??
			try{
				// Takes the text between "+ $" and " shipping", so "+ $4.99 shipping" gives
				// "4.99". If a marker is missing or the text taken is no number, shipping counts as 0.
				shippingCost = shippingCost.substring(shippingCost.indexOf("+ $") + 3, shippingCost.indexOf(" shipping"));
				Double.valueOf(shippingCost);
			}
			catch(Throwable t){
				shippingCost = "0";
			}
			// Set quantity
			WebElement quantity = Constants.DRIVER.findElement(By.id("quantity"));
			quantity.sendKeys(Variables.QUANTITY);
			// Set condition to new
			Select conditionList = new Select(Constants.DRIVER.findElement(By.id("condition_type")));
			conditionList.selectByVisibleText("New");
			// Input price
			Constants.DRIVER.manage().timeouts().implicitlyWait(3L, TimeUnit.SECONDS);
			List<WebElement> price = Constants.DRIVER.findElements(By.xpath("//*[@id='lowestPriceInfo-for-New']/div[2]/button"));
			if(price.size() >= 1){
				String lowestPrice = Constants.DRIVER.findElement(By.className("smallnegative")).getText();
				lowestPrice = lowestPrice.substring(lowestPrice.indexOf("$") + 1).replace(",", "");
				// The offer price is the lowest price plus shipping, rounded to the cent, e.g. 12.00 + 4.99 = 16.99.
				double totalPrice = Math.round((Double.valueOf(shippingCost) + Double.valueOf(lowestPrice)) * 100) / 100.0;
				
				WebElement priceBox = Constants.DRIVER.findElement(By.name("standard_price"));
				priceBox.sendKeys(String.valueOf(totalPrice));
				
				changeShippingTemplate(totalPrice);
			}
			else{
				System.out.println("No Competition...");
				// With no competing offer, the price is fixed at 100.
				Constants.DRIVER.findElement(By.name("standard_price")).sendKeys("100");
			}
			// Finish Listing
			Helper.waitByID("main_submit_button");
			WebElement finishListing = Constants.DRIVER.findElement(By.id("main_submit_button"));
			finishListing.click();
			
			Constants.DRIVER.manage().timeouts().implicitlyWait(3L, TimeUnit.SECONDS);
		}
	}
	
	/**
	 * Selects the first shipping template whose "$min-$max" label contains the price, with both
	 * bounds inclusive. If none matches, the selection is left unchanged.
	 */
	private void changeShippingTemplate(double price){
		List<WebElement> comboBoxItems = Constants.DRIVER.findElements(By.cssSelector("option[value*='$']"));
		for(WebElement option : comboBoxItems){	
			String optionText = option.getText();
			// For "$10-$20", min is "10" and max is "20".
			String minPrice = optionText.substring(optionText.indexOf("$") + 1, optionText.indexOf("-"));
			String maxPrice = optionText.substring(optionText.indexOf("-$") + 2);
			// If in price range
			if(price >= Double.valueOf(minPrice) && price <= Double.valueOf(maxPrice)){
				Select comboBox = new Select(Constants.DRIVER.findElement(By.id("merchant_shipping_group_name")));
				comboBox.selectByVisibleText("$" + minPrice + "-$" + maxPrice);
				break;
			}
		}
	}
	
	// Checks for if the listing is already in your inventory
	private boolean isListingListed(){
		return Constants.DRIVER.findElement(By.tagName("body")).getText().contains("This product is already listed in your inventory.");
	}
	
	// when the listing already exists
	private void newASIN(){
		System.out.println("Listing Exists");
		// An existing listing counts as done, so the next search moves on to the next ASIN.
		Variables.completedListings++;
		
		if(Variables.completedListings + 1 == Variables.ALL_ASINS.size()){
			System.out.println("ONE MORE ASIN TO GO");
		}
		
		Constants.DRIVER.get("https://sellercentral.amazon.com/hz/productsearch");
		Helper.waitByID("product-search");
		Constants.DRIVER.manage().timeouts().implicitlyWait(3L, TimeUnit.SECONDS);
	}
}
