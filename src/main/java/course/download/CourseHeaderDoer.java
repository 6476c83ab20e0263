/*
 * Sets up a course screen's header: init wires the left header button to finish the hosting
 * Activity and fills the header text with the course name from the HeaderView. The period list is
 * fetched only when loadPeriodList is called.
 */
package course.download;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Ans4Periodlist;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;

public class CourseHeaderDoer extends BaseDoer {

	public HeaderView view;
	public Ans4Periodlist periodList;

	public CourseHeaderDoer(HeaderView listener) {
		super(listener);
		view = listener;
	}

	/**
	 * Static accessor for the inherited context; init's click handler casts it to Activity, so the
	 * doer must be built on an Activity.
	 */
	public static Context getContext(CourseHeaderDoer doer) {
		return doer.jjBaseContext;
	}

	public void loadPeriodList() {
		periodList =  view.getPeriodList();
	}

	@Override
	public void init() {
		view.findViewById2(R.id.header_left).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						((Activity) getContext(CourseHeaderDoer.this)).finish();
					}
				});

		((TextView) view.findViewById2(R.id.header_text)).setText(view
				.getCourseName());
	}

	public interface HeaderView extends IBaseListener {

		public String getCourseName();

		public String getSubtitle();

		public String getActionText();

		View findViewById2(int id);

		public String getEmptyText();

		Ans4Periodlist getPeriodList();
	}
}
