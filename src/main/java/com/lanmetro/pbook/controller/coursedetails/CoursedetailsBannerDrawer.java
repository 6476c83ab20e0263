package com.lanmetro.pbook.controller.coursedetails;

import app.course.detail.CourseTabView;

import com.lanmetro.pbook.adapter.indexapt.CarouselAdapter;
import com.lanmetro.pbook.controller.util.BaseDoer;

import java.util.ArrayList;

/**
 * The picture carousel at the top of the course details, set up in the screen's pager.
 */
public class CoursedetailsBannerDrawer extends BaseDoer {
    private final CourseTabView view;
    private CarouselAdapter adapter;

    public CoursedetailsBannerDrawer(CourseTabView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new CarouselAdapter(new ArrayList<>());
        view.getViewPager().setAdapter(adapter);
    }
}
