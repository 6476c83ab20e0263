/*
 * Outer list adapter in which each SitedetailsResponse row holds a grid of its sub-sites. Each
 * getView builds a new ClassAdapter over that site's sub-sites and preselects the name given at
 * construction. Grid clicks store the chosen sub-site on the hosting KinderGartenTransferDetails
 * and move the highlight, so the context must be that activity because the click handler casts it.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.foundactivity.KinderGartenTransferDetails;
import com.lanmetro.pbook.bean.data.SubSiteBean;
import com.lanmetro.pbook.bean.response.SitedetailsResponse;
import com.lanmetro.pbook.widget.ClasselectGridView;

import java.util.List;

public class ClasselectAdapter extends ArrayAdapter<SitedetailsResponse> {
	private int resourceId;
	private CharSequence mClassname;
	private Context context;

	public ClasselectAdapter(Context context, int textViewResourceId,
							 CharSequence classname) {
		// No list is passed here, so rows come from ArrayAdapter's own storage and are filled
		// through add or addAll.
		super(context, textViewResourceId);
		this.resourceId = textViewResourceId;
		this.context = context;
		this.mClassname = classname;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SitedetailsResponse siteinfo = getItem(position);
		View v = null;
		if (convertView == null) {
			v = LayoutInflater.from(getContext()).inflate(resourceId, null);
		} else {
			v = convertView;
		}
		final List<SubSiteBean> subSites;
		subSites = siteinfo.getRlt_data().getSubSiteBean();
		// 这里采用自定义的gridview
			final ClassAdapter adapter = new ClassAdapter(context,
					R.layout.classelect_gridview_item, subSites);

			adapter.setSeclection(mClassname.toString());
			adapter.notifyDataSetChanged();
			ClasselectGridView gridView = v.findViewById(R.id.categorised_gridview);
			//去除灰色背影
			gridView.setSelector(new ColorDrawable(0));
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					SubSiteBean subSitebean = subSites.get(position);
					// Cells with an empty name are ignored: nothing is stored and the highlight
					// stays where it was.
					if (TextUtils.isEmpty(subSitebean.getSub_site_name())) {
						return;
					}
				
						((KinderGartenTransferDetails) context).selectedSubSite = subSitebean;
						// Only this site's grid changes its highlight; other rows keep theirs
						// until they are rebuilt.
						adapter.setSeclection(subSitebean.getSub_site_name());
						adapter.notifyDataSetChanged();
				
				}
			});
			gridView.setAdapter(adapter);
	
		return v;
	}

}
