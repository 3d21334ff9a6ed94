/*
 * Each row's alias comes from DataSource at the row's position. The list is kept by reference
 * rather than copied, so changes to it show once notifyDataSetChanged is called.
 */
package x1.Studio.Ali;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ontop.Studio.Core.StudyCodeInfo;

import x.dhj.cam.R;

/**
 * Lists learned door contacts: each row shows the alias and an icon whose tag is the row's
 * position as text and whose click goes to the listener given.
 */
public class xMenciListAdapter extends BaseAdapter {

	/**
	 * Public and shared with the caller, who may edit it in place.
	 */
	public List<StudyCodeInfo> DataSource;
	private LayoutInflater inflater;
	private View.OnClickListener iconListener;

	public xMenciListAdapter(Context context, List<StudyCodeInfo> dataSource,
			View.OnClickListener listener) {
		inflater = LayoutInflater.from(context);
		DataSource = dataSource;
		iconListener = listener;
	}

	@Override
	public int getCount() {
		return DataSource.size();
	}

	@Override
	public Object getItem(int position) {
		return DataSource.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change when rows are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without attaching, because the ListView adds the row itself.
			convertView = inflater.inflate(R.layout.menci_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.menci_alias))
				.setText(DataSource.get(position).getAlias());
		ImageView icon = convertView.findViewById(R.id.menci_icon);
		// A recycled row keeps its old tag, so it is rewritten every time; a row reused from
		// position 5 for position 2 gets "2".
		icon.setTag(String.valueOf(position));
		icon.setOnClickListener(iconListener);
		return convertView;
	}
}
