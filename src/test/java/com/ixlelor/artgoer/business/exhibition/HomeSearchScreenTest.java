package com.ixlelor.artgoer.business.exhibition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.comment.WorkJobTest;
import com.ixlelor.artgoer.data.DisplayModel;
import com.ixlelor.artgoer.data.ExhibitWorkVoModel;
import com.ixlelor.artgoer.data.GalleryModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.artgoer.ui.activity.GalleriesJobTest;
import com.ixlelor.artgoer.ui.activity.PointsMallTest;
import com.ixlelor.artgoer.ui.fragment.ArtistCategory;
import com.ixlelor.artgoer.ui.fragment.CategoryListFragment;
import com.ixlelor.artgoer.ui.fragment.DisplayListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** The home search screen against the stand-in server: results in their tabs, the refused empty field, the empty view. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchScreenTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.shared();
        UserInfoModel.getInstance().clear();
    }

    /** Runs the main looper for 20 ms of its clock: bounded, as the list footers animate while loading. */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static HomeSearchActivity search(String word) throws InterruptedException {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        submit(activity, word);
        return activity;
    }

    /** Types the word and searches, once every request of the word before has answered (a late reply would replace this word's list). */
    private static void submit(HomeSearchActivity activity, String word) throws InterruptedException {
        AppRun.settle(activity);
        activity.searchEdit.setText(word);
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        step();
    }

    private static <T> T page(FragmentActivity activity, Class<T> type, ArtistCategory category) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && (category == null || ((CategoryListFragment) f).type == category)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static ListView list(Fragment f) {
        return ((PullToRefreshListView) f.getView().findViewById(R.id.itemlist)).getRefreshableView();
    }

    /** Idles the main looper until the check holds, at most 10 s. */
    private static void waitFor(Check check) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !check.holds() && System.currentTimeMillis() < end; ) {
            step();
            Thread.sleep(5);
        }
    }

    interface Check {
        boolean holds();
    }

    /**
     * From the app's start: the home tab's search button opens the search screen; an empty field is
     * refused, a word shows the matching exhibition, gallery and work in their tabs.
     */
    @Test
    public void fromHomeAnEmptyFieldIsRefusedThenAWordShowsEachKindInItsTab() throws Exception {
        Activity main = AppRun.main();
        HomeFragment home = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            home = f instanceof HomeFragment ? (HomeFragment) f : home;
        }
        home.titleBar.getRightTitleButton().performClick();
        HomeSearchActivity activity = (HomeSearchActivity) AppRun.next();

        submit(activity, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, page(activity, SearchTabsFragment.class, null));

        submit(activity, "山水");
        final DisplayListFragment exhibitions = page(activity, DisplayListFragment.class, null);
        final CategoryListFragment galleries = page(activity, CategoryListFragment.class, ArtistCategory.organization);
        final ExhibitWorkListFragment works = page(activity, ExhibitWorkListFragment.class, null);
        assertNotNull(exhibitions);
        waitFor(new Check() {
            public boolean holds() {
                ListView rows = list(galleries);
                return !exhibitions.displayList.isEmpty() && rows.getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount()
                        && !works.items.isEmpty();
            }
        });
        assertEquals("纸上山水", ((DisplayModel) exhibitions.displayList.get(0)).getName());
        assertEquals("山水画廊", ((GalleryModel) list(galleries).getItemAtPosition(0)).galleryName);
        assertEquals("山水长卷", works.items.get(0).workName);

        // The gallery and the work found open their pages, which the server answers for them
        ListView galleryRows = list(galleries);
        ((View) GalleriesJobTest.find(galleryRows.getAdapter().getView(0, null, galleryRows), "山水画廊").getParent()).performClick();
        Activity galleryPage = AppRun.next();
        AppRun.Screen shown = AppRun.settle(galleryPage);
        assertTrue(shown.toString(), shown.texts.contains("row 0: 山水画廊"));
        works.listView.performItemClick(null, 1, 0);
        Activity workPage = AppRun.next();
        shown = AppRun.settle(workPage);
        assertTrue(shown.toString(), shown.toString().contains("山水长卷 | 林溪") && shown.toString().contains("山水画家林溪"));
        galleryPage.finish();
        workPage.finish();
        AppRun.closeFinished();

        // A visitor signs in to follow the artist found; searched again, the row shows them followed
        final ListView artists = list(page(activity, CategoryListFragment.class, ArtistCategory.artist));
        View follow = GalleriesJobTest.row(artists, "山水画家林溪").findViewById(R.id.btn_attention);
        follow.performClick();
        PointsMallTest.signIn("13800051003");
        follow.performClick();
        AppRun.settle(activity);
        submit(activity, "林溪");
        waitFor(new Check() {
            public boolean holds() {
                return artists.getCount() > 0 && ((UserModel) artists.getItemAtPosition(0)).getUserName().equals("山水画家林溪");
            }
        });
        ImageView followed = (ImageView) GalleriesJobTest.row(artists, "山水画家林溪").findViewById(R.id.btn_attention);
        assertEquals(R.drawable.arrow_right, shadowOf(followed.getDrawable()).getCreatedFromResId());

        // 光: the seed works that hold it are listed, their rows laid out by their sizes
        submit(activity, "光");
        waitFor(new Check() {
            public boolean holds() {
                return names(works.items).contains("晨光") && names(exhibitions.displayList).contains("光与影");
            }
        });
        for (int i = 0; i < works.adapter.getCount(); i++) {
            works.adapter.getView(i, null, (ViewGroup) works.getView());
        }

        // The store's exhibitions by name (光与影, 城市肖像) and by their gallery's name: 美术馆 finds
        // all six of 江畔美术馆's, and the gallery row counts them as its page does
        assertTrue(names(exhibitions.displayList).toString(), names(exhibitions.displayList).contains("光与影"));
        submit(activity, "城市");
        waitFor(new Check() {
            public boolean holds() {
                return names(exhibitions.displayList).contains("城市肖像");
            }
        });
        assertTrue(names(exhibitions.displayList).toString(), names(exhibitions.displayList).contains("城市肖像"));
        submit(activity, "美术馆");
        waitFor(new Check() {
            public boolean holds() {
                return exhibitions.displayList.size() >= 6 && gallery(galleries, "江畔美术馆") != null;
            }
        });
        assertTrue(names(exhibitions.displayList).toString(), names(exhibitions.displayList).containsAll(java.util.Arrays.asList(
                "春季联展", "光与影", "纸上山水", "色彩的回声", "版画五十年", "海上旧梦")));
        assertEquals(6, gallery(galleries, "江畔美术馆").exhibitNum);

        // 春季联展手记: the article found counts the comments its own bar counts
        submit(activity, "春季联展手记");
        final TopicSearchFragment articles = page(activity, TopicSearchFragment.class, null);
        waitFor(new Check() {
            public boolean holds() {
                return !articles.topics.isEmpty();
            }
        });
        // A pull-up that fails gives its page back, so the next pull-up asks for it again
        assertEquals(1, AppRun.pullUpOffline(activity, articles, articles.refreshList, "pageIndex"));
        View article = GalleriesJobTest.row(list(articles), "春季联展手记");
        article.performClick();
        assertEquals(((TextView) AppRun.next().findViewById(R.id.comment_num)).getText().toString(),
                ((TextView) article.findViewById(R.id.tv_article_name)).getText().toString());
    }

    private static GalleryModel gallery(Fragment galleries, String name) {
        for (int i = 0; i < list(galleries).getCount(); i++) {
            Object row = list(galleries).getItemAtPosition(i);
            if (row instanceof GalleryModel && name.equals(((GalleryModel) row).galleryName)) {
                return (GalleryModel) row;
            }
        }
        return null;
    }

    static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<String>();
        for (Object row : rows) {
            names.add(row instanceof DisplayModel ? ((DisplayModel) row).getName()
                    : row instanceof ExhibitWorkVoModel ? ((ExhibitWorkVoModel) row).workName : String.valueOf(row));
        }
        return names;
    }

    /** From the discover tab's search: the word reaches the 展览 page, which lists the exhibitions holding it; one opens. */
    @Test
    public void fromDiscoverTheExhibitionPageSearchesTheWord() throws Exception {
        Activity main = AppRun.main();
        AppRun.tab(main, R.id.main_tab_discover).getView().findViewById(R.id.search).performClick();
        FragmentActivity search = (FragmentActivity) AppRun.next();
        EditText field = (EditText) search.findViewById(R.id.search_edittext);
        field.setText("光");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.findViewById(R.id.display).performClick();
        final DisplayListFragment exhibitions = page(search, DisplayListFragment.class, null);
        waitFor(new Check() {
            public boolean holds() {
                return names(exhibitions.displayList).contains("光与影");
            }
        });
        int row = names(exhibitions.displayList).indexOf("光与影");
        assertTrue(names(exhibitions.displayList).toString(), row >= 0);
        ListView rows = WorkJobTest.list(exhibitions.getView());
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        ExhibitionDetailActivity detail = (ExhibitionDetailActivity) AppRun.next();
        assertEquals("光与影", detail.exhibit.name);

        // 清除 empties the field and the page, which shows no "nothing found" for no word
        search.findViewById(R.id.clear_button).performClick();
        AppRun.settle(search);
        assertTrue(names(exhibitions.displayList).toString(), exhibitions.displayList.isEmpty());
        assertEquals(View.GONE, exhibitions.getView().findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void aWordNothingHoldsShowsTheEmptyView() throws Exception {
        HomeSearchActivity activity = search("无此作品");
        final DisplayListFragment exhibitions = page(activity, DisplayListFragment.class, null);
        final View empty = exhibitions.getView().findViewById(R.id.emptyLayout);
        waitFor(new Check() {
            public boolean holds() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(exhibitions.displayList.isEmpty());
    }
}
