/*
 * Checks the two course-list fragments, each hosted in a plain FragmentActivity. HomeFragment's
 * list mixes course rows with section titles, and CurriculumFragment filters its course list by
 * the type picked from a drop-down. Tapping a course in either one starts CourseDetailsActivity
 * with the course id and "from" set to "1". Each test calls host(), so close() always has an
 * activity to destroy.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.edu.mobile.Net;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.ui.activity.CourseDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {
    private ActivityController<FragmentActivity> host;

    @Before
    public void start() {
        Net.gateway();
    }

    @After
    public void close() {
        host.destroy();
    }

    /** Shows the fragment in a plain activity, as MainActivity shows its tabs. */
    private FragmentActivity host(Fragment fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment straight away, so its views exist when the test reads them.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.get();
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.course_name)).getText().toString();
    }

    private static void assertOpened(FragmentActivity activity, String courseId) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(courseId, next.getStringExtra("courseId"));
        assertEquals("1", next.getStringExtra("from"));
    }

    @Test
    public void homeShowsTheRecommendedSectionsAndOpensACourse() {
        HomeFragment fragment = new HomeFragment();
        FragmentActivity activity = host(fragment);
        final RecyclerView list = fragment.homeCourse;
        // Waits until the adapter has items and more than three rows are laid out, because the
        // assertions read children 0 to 3.
        Net.waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 3);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("项目管理实务", name(list.getChildAt(0)));
        assertEquals("热门推荐", ((TextView) list.getChildAt(1)).getText().toString());
        // Child 0 is a course row and child 1 a section title; the home list has 6 items in all.
        assertEquals(Arrays.asList("项目管理实务", "职业道德与素养"), Arrays.asList(name(list.getChildAt(2)), name(list.getChildAt(3))));
        // Child 3 is 职业道德与素养, which opens course c1.
        Net.click(list.getChildAt(3));
        assertOpened(activity, "c1");
    }

    private static List<String> names(ViewGroup list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(name(list.getChildAt(i)));
        }
        return names;
    }

    @Test
    public void pickingATypeListsOnlyItsCoursesAndOpensOne() {
        CurriculumFragment fragment = new CurriculumFragment();
        FragmentActivity activity = host(fragment);
        // Before any type is picked, the list holds only 职业道德与素养.
        Net.waitUntil(() -> fragment.courseList.getChildCount() == 1);
        assertEquals(Arrays.asList("职业道德与素养"), names(fragment.courseList));

        // The menu's first child is the type header; clicking it shows typeList.
        Net.click(fragment.mDropDownMenu.getChildAt(0));
        assertEquals(View.VISIBLE, fragment.typeList.getVisibility());
        // Item 2 is 专业课; picking it reloads the list with only 项目管理实务, puts the type name on the
        // header and hides typeList again.
        shadowOf(fragment.typeList).performItemClick(2);
        Net.waitUntil(() -> names(fragment.courseList).contains("项目管理实务"));
        assertEquals(Arrays.asList("项目管理实务"), names(fragment.courseList));
        assertEquals("专业课", ((TextView) fragment.mDropDownMenu.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, fragment.typeList.getVisibility());

        shadowOf(fragment.courseList).performItemClick(0);
        // The filtered list's only course is c3.
        assertOpened(activity, "c3");
    }
}
