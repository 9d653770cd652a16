/*
 * Builds the load-more footer in two ways: as the app's own view class, and by inflating its
 * layout through the frame's resource constants. This checks that the ids resolve to the expected
 * views and that setState switches between progress and hint.
 */
package com.ixlelor.artgoer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelor.artgoer.goods.tools.XListViewFooter;
import com.ixlelor.frame.IdResources;
import com.ixlelor.frame.LayoutResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resources, R and the frame's fixed ids, through the app's own list footer. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void footerShowsHintOrProgressByState() {
        XListViewFooter footer = new XListViewFooter(context);
        TextView hint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
        View progress = footer.findViewById(R.id.xlistview_footer_progressbar);

        // State 2 shows progress and makes the hint INVISIBLE, which keeps its space in the
        // layout.
        footer.setState(2);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.INVISIBLE, hint.getVisibility());

        // State 1 hides the progress and sets the release-to-load hint text.
        footer.setState(1);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertEquals("松开载入更多", hint.getText().toString());
    }

    @Test
    public void frameIdsFindTheLoadMoreFooterViews() {
        // Inflated with no parent, so only the view tree and its ids matter here, not the root's
        // layout parameters.
        View footer = LayoutInflater.from(context).inflate(LayoutResources.xlistview_footer, null);
        assertTrue(footer.findViewById(IdResources.text_more) instanceof TextView);
        assertTrue(footer.findViewById(IdResources.xlistview_id_shark) instanceof ImageView);
        assertTrue(footer.findViewById(IdResources.xlistview_id_footer) != null);
    }
}
