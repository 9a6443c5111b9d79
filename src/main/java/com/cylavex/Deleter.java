/*
 * Deletes every listing in the signed-in seller's Amazon inventory through a Chrome window that
 * opens when a Deleter is constructed. start calls signIn first so the inventory page loads with a
 * session, reads the page count, then empties pages from the last one down and exits the JVM when
 * the count reaches zero.
 */
package com.cylavex;

import com.main.ui.variables.LoginDetails;

import javax.swing.JOptionPane;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class Deleter {
	private final WebDriver driver = new ChromeDriver();
	private final WebDriverWait wait = new WebDriverWait(driver, 20L);
	
	public void start(){
		signIn();
		
		// Go to inventory page
		driver.get("https://sellercentral.amazon.com/inventory/ref=ag_invmgr_dnav_xx_?tbla_myitable=sort:%7B%22sortOrder%22%3A%22DESCENDING%22%2C%22sortedColumnId%22%3A%22date%22%7D;search:;pagination:1;");
		// The table counts as loaded only once no loading spinner is left, so the page count is
		// read after that.
		wait.until(ExpectedConditions.numberOfElementsToBe(By.className("mt-loading-center"), 0));
		String lastPageNumber = driver.findElement(By.className("mt-num-page")).getAttribute("value");
		
		moveToPage(lastPageNumber);
		while(true){
			wait.until(ExpectedConditions.numberOfElementsToBe(By.className("mt-loading-center"), 0));
			
			WebElement allListingsButton = driver.findElement(By.id("mt-select-all"));
			allListingsButton.click();
			sleep(200);
			
			WebElement optionBox = driver.findElement(By.id("a-autoid-2-announce"));
			optionBox.click();
			sleep(1000);
			
			wait.until(ExpectedConditions.elementToBeClickable(By.cssSelector("li[aria-labelledby*='dropdown1_10']")));
			WebElement deleteOption = driver.findElement(By.cssSelector("li[aria-labelledby*='dropdown1_10']"));
			deleteOption.click();
			sleep(1000);
			
			driver.switchTo().alert().accept();
			
			wait.until(ExpectedConditions.elementToBeClickable(By.id("interstitialPageContinue")));
			WebElement continueDeletion = driver.findElement(By.id("interstitialPageContinue"));
			continueDeletion.click();
			
			wait.until(ExpectedConditions.elementToBeClickable(By.id("myitable-gotopage")));
			// Counts pages down: a last page of "3" empties pages 3, 2 and 1, then reaches "0" and
			// exits; Integer.valueOf throws if the value read is not a number.
			lastPageNumber = String.valueOf(Integer.valueOf(lastPageNumber) - 1);
			// If its the last page, quit
			if(lastPageNumber.equals("0")){
				driver.close();
				driver.quit();
				JOptionPane.showMessageDialog(null, "Inventory Deleted");
				System.exit(0);
			}
			moveToPage(lastPageNumber);
			// Waits until the URL shows the new page so the next pass selects that page's rows.
			wait.until(ExpectedConditions.urlContains(";pagination:" + lastPageNumber));
		}
	}
	
	private void moveToPage(String pageNumber){
		WebElement pageBox = driver.findElement(By.id("myitable-gotopage"));
		pageBox.clear();
		pageBox.sendKeys(pageNumber);
		
		WebElement pageSearchButton = driver.findElement(By.id("myitable-gotopage-button"));
		pageSearchButton.click();
		
		// The fixed 8 second pause lets the page change settle; callers add their own waits after
		// it.
		sleep(8000);
	}
	
	private void sleep(int time){
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	private void signIn(){
		driver.get("https://www.amazon.com/gp/sign-in.html");
		wait.until(ExpectedConditions.elementToBeClickable(By.id("ap_email")));
		
		WebElement username = driver.findElement(By.id("ap_email"));
		WebElement password = driver.findElement(By.id("ap_password"));
		username.clear();
		username.sendKeys(LoginDetails.EMAIL);
		password.clear();
		password.sendKeys(LoginDetails.PASSWORD);
		
		WebElement signInButton = driver.findElement(By.id("signInSubmit"));
		signInButton.click();
		
		// Sign-in success is not checked; this fixed pause is all that separates it from the next
		// page load.
		sleep(5000);
	}
}
