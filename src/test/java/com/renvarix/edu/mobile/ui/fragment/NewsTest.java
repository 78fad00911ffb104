/*
 * Checks the 新闻 tab. The category tabs come from the gateway, a category's list pages in more
 * items when pulled up at its end, articles open in NewsDetailsAcitivity, and a failed detail
 * request is handled. tabs() waits for the ViewPager adapter and returns the strip's inner group,
 * which holds one TextView per category. list() builds on tabs() and returns the RecyclerView of
 * the page now showing once it has rows.
 */
package com.renvarix.edu.mobile.ui.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvarix.edu.mobile.Net;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.ui.activity.NewsDetailsAcitivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 新闻 tab as MainActivity shows it: NewsFragment added to a support FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private FragmentActivity activity;
    private NewsFragment news;

    @Before
    public void start() {
        Net.gateway();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        news = new NewsFragment();
        // commitNow adds the fragment straight away, so its views exist when start() returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
    }

    private ViewGroup tabs() {
        Net.waitUntil(() -> news.viewPager.getAdapter() != null);
        // The strip's first child is the group whose children are the category tabs.
        return (ViewGroup) news.course_sliding.getChildAt(0);
    }

    /** The list of the page on show, once its first page has arrived. */
    private RecyclerView list() {
        tabs();
        // getItem for the current index gives the fragment of the page now showing.
        View page = ((NewsFragment.Adapter) news.viewPager.getAdapter()).getItem(news.viewPager.getCurrentItem()).getView();
        RecyclerView list = page.findViewById(R.id.swipe_target);
        Net.waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAreTheCategoriesOfTheColumn() {
        ViewGroup tabs = tabs();
        assertEquals(2, tabs.getChildCount());
        assertEquals("政策法规", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("行业动态", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("广东学习网", news.title.getText().toString());
    }

    @Test
    public void categoryListsItsFirstPageAndPullingUpAppendsTheNext() {
        RecyclerView list = list();
        // The first page holds 10 articles.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("继续教育学时登记办法", text(list.getChildAt(0), R.id.news_title));
        assertEquals("2026-11-29", text(list.getChildAt(0), R.id.news_title_time));

        // Scrolls to the tenth row and waits until the list can scroll down no further, so the
        // pull below starts at the end.
        list.scrollToPosition(9);
        Net.waitUntil(() -> !list.canScrollVertically(1));
        // The touch events go to the list's parent, which handles the pull-up.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // A press at y 300, then a move and a release at y 100, at x 100: a 200 px upward drag,
        // which asks for the next page.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // The next page adds one article, for 11 in all.
        Net.waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void articleOfAnotherTabOpensWithItsDetails() {
        Net.click(tabs().getChildAt(1));
        // Opens the first article of the second category; the captured intent is then used to
        // build the detail screen.
        Net.click(list().getChildAt(0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NewsDetailsAcitivity details = Robolectric.buildActivity(NewsDetailsAcitivity.class, intent).setup().get();
        View page = details.findViewById(android.R.id.content);
        // The title is filled in only when the answer arrives, so the test waits for it before
        // checking the other fields.
        Net.waitUntil(() -> !text(page, R.id.news_title).isEmpty());
        assertEquals("在线学习平台全面升级", text(page, R.id.news_title));
        assertEquals("资讯详情", text(page, R.id.title));
        assertEquals("2026-11-20", text(page, R.id.news_title_time));
        assertEquals("平台运营部", text(page, R.id.news_title_type));
        String html = shadowOf((WebView) details.findViewById(R.id.news_context)).getLastLoadDataWithBaseURL().data;
        // The HTML is passed as the failure message; the image source must be rewritten to the
        // gateway's image address for article n12.
        assertTrue(html, html.contains("src=\"http://api.edu-portal.example/edu-gateway/channel/newsimg?id=n12\""));
    }

    @Test
    public void aFailedDetailRequestStopsTheSpinnerAndSaysSo() {
        Net.gateway().db.remove("news"); // the gateway fails the request without an answer
        // Built directly with id n12, without going through the list.
        NewsDetailsAcitivity details = Robolectric.buildActivity(NewsDetailsAcitivity.class,
                new Intent().putExtra("id", "n12")).setup().get();
        Net.waitUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // The spinner is hidden even though the request got no answer.
        assertEquals(View.GONE, details.findViewById(R.id.progressbar).getVisibility());
    }
}
