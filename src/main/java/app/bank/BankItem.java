/*
 * Serializable holder for one bank row, with name, enquiry, customer and image strings that are
 * public and set only by the constructor.
 */
package app.bank;

import java.io.Serializable;

public class BankItem implements Serializable {
	public String customer = null;
	public String image = null;
	public String enquiry = null;
	public String bankName = null;

	// The first column is read but not stored.
	public BankItem(String rowId, String bankName, String enquiryStr, String customerStr, String imageStr) {
		this.bankName = bankName;
		this.enquiry = enquiryStr;
		this.customer = customerStr;
		this.image = imageStr;
	}
}
