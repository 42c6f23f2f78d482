/*
 * Checks under Robolectric that HotProxyAreaView puts its cells in one row with 5 px gaps and
 * flush edges, labels them, and loads icons from either a URL or a drawable resource. It also
 * checks that clicks are reported by position, that an empty list clears the row, and that
 * updateData with true locks out setNewData until updateData runs with false. Image requests are
 * recorded by an ImageServer, which must be closed.
 */
package com.ralrevo.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1432066.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotProxyAreaViewTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own resumed Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The JSON keys must match PersonalTkConfigBean's field names; Gson ignores unknown keys.
     */
    private static List<PersonalTkConfigBean> beans(String json) {
        return new Gson().fromJson(json, new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
    }

    @Test
    public void laysItemsOutInOneRowAndReportsClicks() throws Exception {
        // try-with-resources stops the server even when an assertion fails.
        try (ImageServer server = new ImageServer()) {
            HotProxyAreaView view = new HotProxyAreaView(activity);
            activity.setContentView(view);
            // Item 0's icon is a URL on the loopback server, item 1's is a drawable resource with
            // empty text, and item 2 has only a name.
            List<PersonalTkConfigBean> items = beans("[{img:'" + server.url("/orders.png") + "',name:'A',text:'Orders'},"
                    + "{imgResourceId:" + R.drawable.shape_personal_list_bac + ",name:'Fans',text:''},{name:'Team'}]");
            // A one-element array, because the lambda can only capture effectively final locals;
            // -1 means no click has arrived.
            int[] clicked = {-1};
            view.setOnItemClickListener((adapter, cell, position) -> clicked[0] = position);
            view.setNewData(items);
            // Idling runs layout and the posted image-load work before the assertions.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(3, view.getChildCount());
            for (int i = 0; i < 3; i++) {
                View cell = view.getChildAt(i);
                // Every cell at top 0 means a single row.
                assertEquals(0, cell.getTop());
                // 5px between neighbours, none on the outer edges
                assertEquals(i == 0 ? 0 : view.getChildAt(i - 1).getRight() + 5, cell.getLeft());
                // The expected labels show that a null or empty text falls back to the name.
                assertEquals(new String[]{"Orders", "Fans", "Team"}[i],
                        ((TextView) cell.findViewById(R.id.tv_label)).getText().toString());
            }
            // The last cell reaches the view's right edge, so there is no outer margin on the
            // right either.
            assertEquals(view.getWidth(), view.getChildAt(2).getRight());
            View icon = view.getChildAt(1).findViewById(R.id.imageView);
            // The shadow records which resource the background was created from, which proves the
            // resource id was used.
            assertEquals(R.drawable.shape_personal_list_bac, shadowOf(icon.getBackground()).getCreatedFromResId());
            // Only item 0 has a URL, so exactly one request must arrive.
            assertEquals(Collections.singletonList("/orders.png"), server.await(1));

            view.getChildAt(1).performClick();
            assertEquals(1, clicked[0]);
            // The item comes back as the same instance that was passed in, not a copy.
            assertSame(items.get(1), view.getItemAt(1));

            // an empty list leaves an empty row
            view.setNewData(Collections.emptyList());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, view.getChildCount());
        }
    }

    @Test
    public void updateDataLocksSetNewDataUntilUnlocked() {
        HotProxyAreaView view = new HotProxyAreaView(activity);
        // With true, the list is applied and further setNewData calls are ignored, so B and C
        // never replace A.
        view.updateData(beans("[{name:'A'}]"), true);
        view.setNewData(beans("[{name:'B'},{name:'C'}]"));
        assertEquals(1, view.getAdapter().getItemCount());
        assertEquals("A", view.getItemAt(0).getName());

        // With false, D is applied and the lock is lifted, so the next setNewData takes effect.
        view.updateData(beans("[{name:'D'}]"), false);
        view.setNewData(beans("[{name:'B'},{name:'C'}]"));
        assertEquals(2, view.getAdapter().getItemCount());
    }
}
