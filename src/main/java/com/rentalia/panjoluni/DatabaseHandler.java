/*
 * Local SQLite store with three tables: member profiles, download flags keyed by an identification
 * string, and received messages. Profiles are written through raw SQL passed to insertData and
 * cleared with deleteData. They are read back either filtered by name and mobile in Search or by
 * username in getFamilyDetails, and both map cursor columns by position into GetterSetter records.
 * setFlag appends flags and readFlag looks them up; messages are timestamped on insert and listed
 * newest first. Every read depends on the column order fixed in the CREATE TABLE strings.
 */
package com.rentalia.panjoluni;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DatabaseHandler extends SQLiteOpenHelper {

	// Database Version

	private static final int DATABASE_VERSION = 2;

	// Database Name

	private static final String DATABASE_NAME = "PANJOLUNI_DB_1";

	// Table name
	private static final String tbl_profile_details = "Profile_Details";
	private static final String tbl_download_data = "Download_Data";
	private static final String tbl_msg = "live_Msg";

	// Table column
	//FOR TABLE LIVE MESSAGE
	private static final String col_id = "ID";
	private static final String col_message = "message";
	private static final String col_date = "Date_Of_Message";

	//FOR TABLE Download_Data

	private static final String col_flag = "Flag";
	private static final String col_identification = "Identification";

	// FOR TABLE PROFILE DETAILS
	private static final String col_profile_ID = "ID";
	private static final String col_profile_username = "username";
	private static final String col_profile_firstname = "firstname";
	private static final String col_profile_middlename = "middlename";
	private static final String col_profile_mothername = "mothername";
	private static final String col_profile_grandfather = "grandfather";
	private static final String col_profile_lastname = "lastname";
	private static final String col_profile_address = "address";
	private static final String col_profile_city = "city";
	private static final String col_profile_pincode= "pincode";
	private static final String col_profile_state = "state";
	private static final String col_profile_country = "country";
	private static final String col_profile_residenceno = "residenceno";
	private static final String col_profile_mobileno = "mobileno";
	private static final String col_profile_email = "email";
	private static final String col_profile_gender = "gender";
	private static final String col_profile_dob= "dob";
	private static final String col_profile_bloodgroup= "bloodgroup";
	private static final String col_profile_maritialstatus = "maritialstatus";
	private static final String col_profile_relationship = "relationship";
	private static final String col_profile_companyname = "companyname";
	private static final String col_profile_companyphone = "companyphone";
	private static final String col_profile_companyaddress= "companyaddress";
	private static final String col_profile_companywebsite= "companywebsite";





	/**
	 * Message columns are ID, message and date, which getAllMessages reads as indexes 1 and 2; an
	 * INTEGER PRIMARY KEY is the rowid, so ID is assigned on insert when it is omitted.
	 */
	private static final String CREATE_TABLE_MSG = "CREATE TABLE "+ tbl_msg + "("
			+ col_id + " INTEGER PRIMARY KEY," + col_message + " TEXT,"
			+ col_date + " DATETIME" + ")";

	private static final String CREATE_TABLE_DOWNLOAD_DATA = "CREATE TABLE "+ tbl_download_data + "("
			+ col_id + " INTEGER PRIMARY KEY," + col_flag + " TEXT,"
			+ col_identification + " TEXT" + ")";

	/**
	 * Column positions used by the readers: 0 ID, 1 username, 2 firstname, 3 middlename, 4
	 * mothername, 5 grandfather, 6 lastname, 7 address, 8 city, 9 pincode, 10 state, 11 country,
	 * 12 residenceno, 13 mobileno, 14 email, 15 gender, 16 dob, 17 bloodgroup, 18 maritialstatus,
	 * 19 relationship, 20 companyname, 21 companyphone, 22 companyaddress, 23 companywebsite.
	 * Adding or reordering columns shifts these indexes.
	 */
	private static final String CREATE_TABLE_PROFILE_DETAILS = "CREATE TABLE "+ tbl_profile_details+ "("
			+ col_profile_ID + " INTEGER PRIMARY KEY," + col_profile_username +" TEXT," + col_profile_firstname+ " TEXT,"
			+ col_profile_middlename + " TEXT," + col_profile_mothername + " TEXT," + col_profile_grandfather + " TEXT," + col_profile_lastname + " TEXT,"
			+ col_profile_address + " TEXT," + col_profile_city +  " TEXT," + col_profile_pincode + " TEXT," + col_profile_state + " TEXT,"+ col_profile_country + " TEXT,"
			+ col_profile_residenceno +  " TEXT," + col_profile_mobileno + " TEXT,"+ col_profile_email +  " TEXT," + col_profile_gender + " TEXT,"
			+ col_profile_dob + " TEXT," + col_profile_bloodgroup + " TEXT,"+ col_profile_maritialstatus +  " TEXT," + col_profile_relationship + " TEXT,"
			+ col_profile_companyname +  " TEXT," + col_profile_companyphone + " TEXT," + col_profile_companyaddress + " TEXT," +col_profile_companywebsite + " TEXT"
			+ ")";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// SQLiteOpenHelper calls this only when the database file does not yet exist.
		db.execSQL(CREATE_TABLE_PROFILE_DETAILS);
		db.execSQL(CREATE_TABLE_DOWNLOAD_DATA);
		db.execSQL(CREATE_TABLE_MSG);
	}

	/**
	 * Runs when the stored version is lower than DATABASE_VERSION; all three tables are dropped
	 * and recreated, so every stored row is lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + tbl_profile_details);
		db.execSQL("DROP TABLE IF EXISTS " + tbl_download_data);
		db.execSQL("DROP TABLE IF EXISTS " + tbl_msg);

		// Create tables again
		onCreate(db);
	}

	/**
	 * Runs the statement exactly as given, with no bound arguments, so the caller must build
	 * complete SQL with its values already quoted.
	 */
	public void insertData(String qry)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL(qry);
	}

	public void deleteData()
	{
		SQLiteDatabase db = this.getWritableDatabase();
		Log.d("GETTER", "DELETE");
		// A null where clause deletes every profile row.
		db.delete(tbl_profile_details,null,null);
	}
	public void deleteMessages()
	{
				SQLiteDatabase db = this.getWritableDatabase();

				// Delete All Rows
				db.delete(tbl_msg,null,null);

	}
	/**
	 * Each call appends a new row with Flag 1; existing rows for the same identification are
	 * neither checked nor updated.
	 */
	public void  setFlag(String identify)
	{

		SQLiteDatabase db = this.getWritableDatabase();
		Log.d("SETFLAG",identify);
		ContentValues values = new ContentValues();
		values.put(col_flag, "1");
		values.put(col_identification,identify);

// Inserting Row
		db.insert(tbl_download_data, null, values);
		// This closes the helper's shared connection; the next getWritableDatabase or
		// getReadableDatabase call reopens it.
		db.close();
	}
	/**
	 * Returns 0 when no row matches; otherwise it returns the Flag of the first matching row,
	 * which setFlag always writes as 1.
	 */
	public String  readFlag(String identify)
	{
		 SQLiteDatabase db = this.getReadableDatabase();
		String flag = "0";
		String query = "Select "+col_flag+" from "+ tbl_download_data + " where "+col_identification+" =?";
		Cursor cursor = db.rawQuery(query, new String[] { identify });
		if (cursor.moveToFirst()) {

			Log.d("READFLAG",cursor.getString(0));
			flag=cursor.getString(0);
		}

		cursor.close();
		return flag;
	}

	public ArrayList<GetterSetter> Search(String firstName,String middleName,String lastName,String mobile)
	{
		// The select list mirrors the table's column order, so the positional reads below match.
		// residenceno and mobileno are trimmed and then stripped of each double-space pair: ' 98
		// 76 ' becomes '9876', while single spaces stay.
		String qry = "Select "+col_profile_ID+","+col_profile_username+","+ col_profile_firstname +","+
				col_profile_middlename+","+ col_profile_mothername+","+ col_profile_grandfather+","+ col_profile_lastname+","+
				col_profile_address+","+ col_profile_city+","+ col_profile_pincode+","+
				col_profile_state+","+ col_profile_country+","+"REPLACE(LTRIM(RTRIM("+col_profile_residenceno+")), '  ', '')"+" as "+ col_profile_residenceno+","+"REPLACE(LTRIM(RTRIM("+col_profile_mobileno+")), '  ', '')"+" as "+ col_profile_mobileno+","+
				col_profile_email+","+ col_profile_gender+","+ col_profile_dob+","+
				col_profile_bloodgroup+","+ col_profile_maritialstatus+","+ col_profile_relationship+","+
				col_profile_companyname+","+ col_profile_companyphone+","+ col_profile_companyaddress+","+  col_profile_companywebsite+" from "+
				tbl_profile_details+" where ";
		// Each non-empty filter adds one substring LIKE condition joined by and. For example,
		// firstName Ra and lastName Sh give firstname like ? and lastname like ?, with args %Ra%
		// and %Sh%. Callers must pass non-null strings and at least one non-empty filter.
		ArrayList<String> args = new ArrayList<String>();
		if(!firstName.equals(""))
		{
			qry +=col_profile_firstname +" like ? and ";
			args.add("%" + firstName + "%");
		}
		if(!middleName.equals(""))
		{
			qry +=col_profile_middlename +" like ? and ";
			args.add("%" + middleName + "%");
		}
		if(!lastName.equals(""))
		{
			qry +=col_profile_lastname +" like ? and ";
			args.add("%" + lastName + "%");
		}
		if(!mobile.equals(""))
		{
			qry +=col_profile_mobileno +" like ? and ";
			args.add("%" + mobile + "%");
		}

		// Strip the trailing " and "
		qry = qry.substring(0, qry.length()-5);
		Log.d("QUERYNEW", qry);

		ArrayList<GetterSetter> arr_gs = new ArrayList<GetterSetter>();

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(qry, args.toArray(new String[args.size()]));

		if (cursor.moveToFirst()) {
			do {
				GetterSetter gs = new GetterSetter();

				gs.set_Username(cursor.getString(1));
				// The display name is lastname, firstname, middlename and grandfather, separated
				// by spaces; only username, name, mobile and the company fields are filled here.
				gs.set_Name(cursor.getString(6)+" "+cursor.getString(2)+" "+cursor.getString(3)+" "+cursor.getString(5));
				gs.set_Mobile(cursor.getString(13));
				gs.set_CompanyName(cursor.getString(20));
				gs.set_CompanyPhone(cursor.getString(21));
				gs.set_CompanyAddress(cursor.getString(22));
				gs.set_CompanyWebsite(cursor.getString(23));
				arr_gs.add(gs);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return arr_gs;

	}

	/**
	 * Select * relies on the table's own column order for the positional reads below; rows come
	 * back oldest ID first.
	 */
	public ArrayList<GetterSetter> getFamilyDetails(String username)
	{
		ArrayList<GetterSetter> arr_gs = new ArrayList<GetterSetter>();

		SQLiteDatabase db = this.getReadableDatabase();
		String qry = "Select * from "+tbl_profile_details+" where username=? order by ID asc";
		Log.d("QUERY", qry);
		Cursor cursor = db.rawQuery(qry, new String[] { username });

		if (cursor.moveToFirst()) {
			do {
				GetterSetter gs = new GetterSetter();

				gs.set_Name(cursor.getString(6)+" "+cursor.getString(2)+" "+cursor.getString(3)+" "+cursor.getString(5));
				gs.set_Gender(cursor.getString(15));
				gs.set_Relation(cursor.getString(19));
				// Address joins address, city, pincode, state and country with single spaces; a
				// NULL column reads as null and appears as the text null.
				gs.set_Address(cursor.getString(7)+" "+cursor.getString(8)+" "+cursor.getString(9)+" "+cursor.getString(10)+" "+cursor.getString(11));
				gs.set_DOB(cursor.getString(16));
				gs.set_Bloodgroup(cursor.getString(17));
				gs.set_MaritialStatus(cursor.getString(18));
				gs.set_Mobile(cursor.getString(13));
				gs.set_Email(cursor.getString(14));
				gs.set_Residence(cursor.getString(12));
				gs.set_CompanyName(cursor.getString(20));
				gs.set_CompanyPhone(cursor.getString(21));
				gs.set_CompanyAddress(cursor.getString(22));
				gs.set_CompanyWebsite(cursor.getString(23));
				arr_gs.add(gs);

			} while (cursor.moveToNext());
		}
		cursor.close();
		return arr_gs;
	}


	// adding row for live messages
	public void addMessage(GetterSetter gs) {
		// Stores the message with the device's local time formatted as yyyy-MM-dd HH:mm:ss and
		// leaves ID to SQLite.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(col_message, gs.get_live_msg());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		values.put(col_date, dateFormat.format(date));
		//Inserting Row
		db.insert(tbl_msg,null, values);
		db.close();
	}

	public ArrayList<GetterSetter> getAllMessages() {
		ArrayList<GetterSetter> gs = new ArrayList<GetterSetter>();

		// Ordering by ID descending lists the most recently inserted messages first, because
		// rowids for new rows normally exceed existing ones.
		String selectQuery = "SELECT  * FROM " + tbl_msg
				+ " order by ID desc";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				GetterSetter getset = new GetterSetter();
				getset.set_live_msg(cursor.getString(1));
				getset.set_date(cursor.getString(2));
				gs.add(getset);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return gs;
	}
}
