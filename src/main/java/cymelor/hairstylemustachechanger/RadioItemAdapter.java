/*
 * Lists labels with an icon on each row and marks one preselected position as checked.
 */
package cymelor.hairstylemustachechanger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

public class RadioItemAdapter extends ArrayAdapter
{
	private int checkedPosition = 0;
	/**
	 * Parallel to the labels: imageIds[i] is the icon for item i, so it needs at least as many
	 * entries as there are items.
	 */
	private int[] imageIds = null;

	public RadioItemAdapter(Context context, int textViewResourceId,
			CharSequence[] objects, int[] images, int checkedPosition) {
		super(context, textViewResourceId, objects);
		this.checkedPosition = checkedPosition;
		this.imageIds = images;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
		// A new row is inflated on every call and convertView is ignored. No state carries over,
		// so only the checked row needs setChecked.
		View view = inflater.inflate(R.layout.radiobtn_list_item, parent, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		imageView.setImageResource(imageIds[position]);
		CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.check);
		checkedTextView.setText((CharSequence) getItem(position));
		if (position == checkedPosition) {
			checkedTextView.setChecked(true);
		}
		return view;
	}
}
