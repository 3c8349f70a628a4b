/*
 * Turns five parallel string arrays into list rows, one event per index. getView inflates the
 * eventlist layout and fills its five text views from the arrays at the row's position. The row
 * count comes from eventname, the array handed to ArrayAdapter, so every other array must be at
 * least as long or getView throws ArrayIndexOutOfBoundsException.
 */
package com.rentalia.panjoluni;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomAdapterNews extends ArrayAdapter<String> {
	
	private final Activity context;
	private final String[] eventname;
	private final String[] date;
	private final String[] time;
	private final String[] location;
	private final String[] description;

	public CustomAdapterNews(Activity context, String[] eventname, String[] date, String[] time, String[] location, String[] description) {
		// Only eventname backs the ArrayAdapter, so getCount is eventname.length; for example,
		// three names with two dates fails when row 2 is drawn.
		super(context, R.layout.eventlist, eventname);
		this.context = context;
		this.eventname = eventname;
		this.date = date;
		this.time = time;
		this.location = location;
		this.description = description;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View rowView=inflater.inflate(R.layout.eventlist, null, true);

		TextView txtEventName = (TextView) rowView.findViewById(R.id.txtEventName);
		TextView txtDate = (TextView) rowView.findViewById(R.id.txtDate);
		TextView txtTime = (TextView) rowView.findViewById(R.id.txtTime);
		TextView txtLocation = (TextView) rowView.findViewById(R.id.txtLocation);
		TextView txtDescription = (TextView) rowView.findViewById(R.id.txtDescription);

		txtEventName.setText(eventname[position]);
		txtDate.setText(date[position]);
		txtTime.setText(time[position]);
		txtLocation.setText(location[position]);
		txtDescription.setText(description[position]);
		return rowView;

	}
}
