/*
 * Holds plain string fields with getters and setters, and one object stands for either a profile
 * row or a live message. DatabaseHandler returns lists of them, and Result reads the name, mobile
 * and username. Every field starts null and stays null until its setter is called.
 */
package com.rentalia.panjoluni;

/**
 * One profile row or live message, as DatabaseHandler reads it and the lists show it.
 */
public class GetterSetter {

	/**
	 * Profile fields hold values as DatabaseHandler hands them over. For example, Search gives
	 * _Name already joined surname first, as "Shah Ravi Kumar Mohan", and gives _Mobile as
	 * "9876500001" for a stored " 9876500001 ".
	 */
	private String _Username,_Name,_Gender,_Relation,_Address,_DOB,_Bloodgroup,_MaritialStatus,_Mobile,_Email,_Residence;
	/**
	 * Company fields are set only on profile rows, and _live_msg and _date only on message rows.
	 * getAllMessages gives _date shaped like "yyyy-MM-dd HH:mm:ss".
	 */
	private String _CompanyName,_CompanyPhone,_CompanyAddress,_CompanyWebsite,_live_msg,_date;

	/**
	 * The username is the family key shared by every member of one family, so Result passes it on
	 * to open that whole family.
	 */
	public String get_Username() { return _Username; }
	public void set_Username(String username) { _Username = username; }

	public String get_Name() { return _Name; }
	public void set_Name(String name) { _Name = name; }

	public String get_Gender() { return _Gender; }
	public void set_Gender(String gender) { _Gender = gender; }

	public String get_Relation() { return _Relation; }
	public void set_Relation(String relation) { _Relation = relation; }

	public String get_Address() { return _Address; }
	public void set_Address(String address) { _Address = address; }

	public void set_DOB(String dob) { _DOB = dob; }

	public void set_Bloodgroup(String bloodgroup) { _Bloodgroup = bloodgroup; }

	public void set_MaritialStatus(String maritialStatus) { _MaritialStatus = maritialStatus; }

	public String get_Mobile() { return _Mobile; }
	public void set_Mobile(String mobile) { _Mobile = mobile; }

	public String get_Email() { return _Email; }
	public void set_Email(String email) { _Email = email; }

	public String get_Residence() { return _Residence; }
	public void set_Residence(String residence) { _Residence = residence; }

	public String get_CompanyName() { return _CompanyName; }
	public void set_CompanyName(String companyName) { _CompanyName = companyName; }

	public String get_CompanyPhone() { return _CompanyPhone; }
	public void set_CompanyPhone(String companyPhone) { _CompanyPhone = companyPhone; }

	public String get_CompanyAddress() { return _CompanyAddress; }
	public void set_CompanyAddress(String companyAddress) { _CompanyAddress = companyAddress; }

	public String get_CompanyWebsite() { return _CompanyWebsite; }
	public void set_CompanyWebsite(String companyWebsite) { _CompanyWebsite = companyWebsite; }

	public String get_live_msg() { return _live_msg; }
	public void set_live_msg(String live_msg) { _live_msg = live_msg; }

	public String get_date() { return _date; }
	public void set_date(String date) { _date = date; }
}
