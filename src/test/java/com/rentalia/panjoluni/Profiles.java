package com.rentalia.panjoluni;

import org.robolectric.RuntimeEnvironment;

/**
 * Input rows for the tests, put in as a run puts them: through DatabaseHandler.insertData. The family
 * ravi01 is stored out of ID order (the owner at ID 2, his wife at ID 1, with no numbers); amit02 is
 * another family.
 */
class Profiles {

	static DatabaseHandler insert() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.insertData("INSERT INTO Profile_Details VALUES (2,'ravi01','Ravi','Kumar','Sita','Mohan','Shah','12 Lake Road','Pune','411001','MH','India',' 020 5551234 ',' 9876500001 ','Ravi@Mail.Example','Male','1980-01-01','O+','Married','Self','Acme Mills','020 5559876','1 Mill Street','acme.example')");
		db.insertData("INSERT INTO Profile_Details VALUES (1,'ravi01','Meena','Ravi','Gita','Mohan','Shah','12 Lake Road','Pune','411001','MH','India','','','','Female','1982-02-02','A+','Married','Wife','','','','')");
		db.insertData("INSERT INTO Profile_Details VALUES (3,'amit02','Amit','Raj','Uma','Dev','Patel','4 Hill Road','Surat','395001','GJ','India','0261 555000','9123400003','amit@mail.example','Male','1975-03-03','B+','Single','Self','','','','')");
		return db;
	}
}
