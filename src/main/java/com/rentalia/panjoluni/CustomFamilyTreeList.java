/*
 * Adapter that shows one family member per row from a list of GetterSetter records. getView reuses
 * row views through a ViewHolder and fills name, gender, relation, mobile and email on every row.
 * It shows address, residence and company fields only on the row whose relation is Self. Contact
 * values go into view tags, so click handlers can read the raw number or address from the clicked
 * view. The list is held in a static field and is shared by all instances of the adapter.
 */
package com.rentalia.panjoluni;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomFamilyTreeList extends BaseAdapter {

	/**
	 * Static, so building a new adapter also replaces the list that every existing instance reads.
	 */
	private static ArrayList<GetterSetter> searchArrayList;

	private LayoutInflater mInflater;

	public CustomFamilyTreeList(Activity context,ArrayList<GetterSetter> results) {
		searchArrayList = results;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return searchArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return searchArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * convertView is null only when no row is available for reuse; then the row is inflated once
	 * and its views are cached in a ViewHolder kept as the tag, so later calls skip findViewById.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.familytreelist, null);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.txtName);
			holder.txtGender = (TextView) convertView.findViewById(R.id.txtGender);
			holder.txtRelation = (TextView) convertView.findViewById(R.id.txtRelation);
			holder.txtAddress = (TextView) convertView.findViewById(R.id.txtAddress);
			holder.txtResidence = (TextView) convertView.findViewById(R.id.txtResidence);
			holder.txtCompanyName = (TextView) convertView.findViewById(R.id.txtCompanyName);
			holder.txtCompanyPhone = (TextView) convertView.findViewById(R.id.txtCompanyPhone);
			holder.txtCompanyAddress = (TextView) convertView.findViewById(R.id.txtCompanyAddress);
			holder.txtCompanyWebsite = (TextView) convertView.findViewById(R.id.txtCompanyWebsite);
			holder.txtMobile = (TextView) convertView.findViewById(R.id.txtMobile);
			holder.txtEmail = (TextView) convertView.findViewById(R.id.txtEmail);
			holder.btnMobile = (Button) convertView.findViewById(R.id.btnMobile);
			holder.btnEmail = (Button) convertView.findViewById(R.id.btnEmail);
			holder.btnLandLine = (Button)convertView.findViewById(R.id.btnLandline);
			holder.btnOffice = (Button)convertView.findViewById(R.id.btnOffice);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Name is shown in upper case and email in lower case; both calls need non-null values in
		// the record.
		holder.txtName.setText(searchArrayList.get(position).get_Name().toUpperCase());
		holder.txtGender.setText(searchArrayList.get(position).get_Gender());
		holder.txtRelation.setText(searchArrayList.get(position).get_Relation());
		holder.txtMobile.setText(searchArrayList.get(position).get_Mobile());
		holder.txtEmail.setText(searchArrayList.get(position).get_Email().toLowerCase());
		// Wrapping the value in ROW markers makes leading or trailing spaces visible in the log,
		// which matters for the trimmed Self test below.
		Log.d("RELATIONSHIP STATUS","ROW"+searchArrayList.get(position).get_Relation()+"ROW");
		// Address and company details are only shown for the profile owner
		if (searchArrayList.get(position).get_Relation().trim().equals("Self")) {
			holder.txtAddress.setText(searchArrayList.get(position).get_Address());
			holder.txtResidence.setText(searchArrayList.get(position).get_Residence());
			holder.txtCompanyName.setText(searchArrayList.get(position).get_CompanyName());
			holder.txtCompanyPhone.setText(searchArrayList.get(position).get_CompanyPhone());
			holder.txtCompanyAddress.setText(searchArrayList.get(position).get_CompanyAddress());
			holder.txtCompanyWebsite.setText(searchArrayList.get(position).get_CompanyWebsite());
			holder.txtAddress.setVisibility(View.VISIBLE);
			holder.txtResidence.setVisibility(View.VISIBLE);
			holder.txtCompanyName.setVisibility(View.VISIBLE);
			holder.txtCompanyPhone.setVisibility(View.VISIBLE);
			holder.txtCompanyAddress.setVisibility(View.VISIBLE);
			holder.txtCompanyWebsite.setVisibility(View.VISIBLE);
		} else {
			// Rows are recycled, so a view that last showed a Self row would keep its six fields
			// visible unless they are hidden here.
			holder.txtAddress.setVisibility(View.GONE);
			holder.txtResidence.setVisibility(View.GONE);
			holder.txtCompanyName.setVisibility(View.GONE);
			holder.txtCompanyPhone.setVisibility(View.GONE);
			holder.txtCompanyAddress.setVisibility(View.GONE);
			holder.txtCompanyWebsite.setVisibility(View.GONE);
		}
		
		// Tags hold the unformatted contact values; FamilyTree's click handlers cast the clicked
		// view's tag to String and treat an empty string as no contact.
		holder.btnMobile.setTag(searchArrayList.get(position).get_Mobile().toString());
		holder.btnEmail.setTag(searchArrayList.get(position).get_Email().toString());
		holder.btnLandLine.setTag(searchArrayList.get(position).get_Residence().toString());
		holder.btnOffice.setTag(searchArrayList.get(position).get_CompanyPhone().toString());
		holder.txtMobile.setTag(searchArrayList.get(position).get_Mobile());
		holder.txtEmail.setTag(searchArrayList.get(position).get_Email());
		holder.txtResidence.setTag(searchArrayList.get(position).get_Residence());
		return convertView;
	}

	static class ViewHolder {
		Button btnOffice,btnLandLine,btnMobile,btnEmail;
		TextView txtName,txtGender,txtBloodGroup,txtDOB,txtMaritialStatus,txtAddress,txtMobile,txtEmail,txtRelation,txtResidence,txtCompanyName,txtCompanyPhone,txtCompanyAddress,txtCompanyWebsite;
	}
}
