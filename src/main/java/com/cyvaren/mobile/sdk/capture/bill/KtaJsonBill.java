/*
 * Exposes a bill whose fields are read from a JSON string. The constructor rejects null, has the
 * injector fill the helper bound under the "_bill_extract_kta_" name, hands the JSON to that
 * helper's init and keeps the raw text. Each getter then asks the shared helper for one key, so
 * the getters depend on the constructor having finished. The raw text is held apart from the
 * helper's parsed state.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.IJsonSettable;
import com.cyvaren.mobile.sdk.capture.model.Bill;
import com.cyvaren.mobile.sdk.capture.model.Field;

import javax.inject.Inject;
import javax.inject.Named;

public class KtaJsonBill extends Bill implements IJsonSettable {

	/**
	 * The name qualifier picks which helper binding is injected, and KtaJsonBill_MembersInjector
	 * assigns this public field directly.
	 */
	@Inject
	@Named("_bill_extract_kta_") 
	public IJsonExactionHelper jsonExactionHelper;

	private final String NAME;
	private final String addressLine1;
	private final String addressLine2;
	private final String CITY;
	private final String STATE;
	private final String zip;
	private final String accountNumber;
	private final String amountDue;
	private final String dueDate;
	private final String phoneNumber;
	private final String SOURCE;
	private final String billers;
	
	public KtaJsonBill(Context context, String json) {
		super();

		NAME = "Name";
		addressLine1 = "AddressLine1";
		addressLine2 = "AddressLine2";
		CITY = "City";
		STATE = "State";
		zip = "Zip";
		accountNumber = "AccountNumber";
		amountDue = "AmountDue";
		dueDate = "DueDate";
		phoneNumber = "PhoneNumber";
		SOURCE = "Source";
		billers = "Billers";

		// The check comes before injection, so a null argument fails without ever reaching the
		// injector or the helper.
		if (json == null) {
			throw new IllegalArgumentException("json cannot be null");
		}

		Injector.getInjector(context).injectMembers(this);
		// init needs the injected helper, so it has to follow injectMembers, and every getter
		// below reads what this call loaded.
		jsonExactionHelper.init(json);
		
		setJson(json);

	}

	@Override
	public Field getAccountNumber() {
		return jsonExactionHelper.getString("AccountNumber");
	}

	@Override
	public Field getAddressLine1() {
		return jsonExactionHelper.getString("AddressLine1");
	}

	@Override
	public Field getAddressLine2() {
		return jsonExactionHelper.getString("AddressLine2");
	}

	@Override
	public Field getAmount() {
		return jsonExactionHelper.getString("AmountDue");
	}

	@Override
	public Field getBillers() { return jsonExactionHelper.getString("Billers"); }

	@Override
	public Field getCity() {
		return jsonExactionHelper.getString("City");
	}

	@Override
	public Field getDueDate() {
		return jsonExactionHelper.getString("DueDate");
	}

	@Override
	public Field getName() {
		return jsonExactionHelper.getString("Name");
	}

	@Override
	public Field getPhoneNumber() {
		return jsonExactionHelper.getString("PhoneNumber");
	}

	@Override
	public Field getSource() {
		return jsonExactionHelper.getString("Source");
	}

	@Override
	public Field getState() {
		return jsonExactionHelper.getString("State");
	}

	@Override
	public Field getZip() {
		return jsonExactionHelper.getString("Zip");
	}

	private String rawJson;
	@Override 
	public String getRawData() {
		return rawJson;
	}

	@Override
	public void setJson(String json) {
		this.rawJson = json;
	}
}
