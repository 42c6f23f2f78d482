/*
 * Builds a sample page under Robolectric from a HotProxyAreaView and the three jigsaw views, then
 * prints what the cells show, what a banner click tracks and which Intent it starts. Items parsed
 * by Gson feed the hot proxy area, while example/module-data.json is read as raw text into a
 * HomePickData that each jigsaw view parses for itself. The steps must run in order: bind the
 * data, attach the views, idle the main looper so layout and adapter children exist, and only then
 * read cells and click.
 */
package com.ralrevo.shoppingguide.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1432066.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralrevo.shoppingguide.page.index.home.obj.HomePickData;
import com.ralrevo.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.ralrevo.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.ralrevo.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.ralrevo.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;
import com.ralrevo.shoppingguide.page.point.help.PointHelpTexts;
import com.ralrevo.shoppingguide.util.routing.jump.JumpNavigator;
import com.ralrevo.shoppingguide.util.tracking.common.event.TrackUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * A short tour of the views in an Activity under Robolectric, their host here:
 * run it with `mvn -q -Pexample test`. The jigsaw views are bound to example/module-data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsExample {

    @Test
    public void run() throws Exception {
        // setup() takes the Activity to resumed, so setContentView later gives the views a real
        // window to lay out in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();

        HotProxyAreaView hotProxyArea = new HotProxyAreaView(activity);
        // The JSON uses single quotes and unquoted names, which Gson's fromJson accepts; the
        // drawable id is spliced in as a number, and 'Fans' has no text, so its text is null and
        // imgResourceId is 0.
        List<PersonalTkConfigBean> items = gson.fromJson("[{name:'orders',text:'My orders',imgResourceId:"
                + R.drawable.shape_personal_list_bac + "},{name:'Fans'},{name:'points',text:'My points'}]",
                new TypeToken<List<PersonalTkConfigBean>>() {
                }.getType());
        hotProxyArea.setNewData(items);
        // getItemAt is read at click time, so clicking index 1 prints "clicked cell 1: Fans".
        hotProxyArea.setOnItemClickListener((adapter, view, position) ->
                System.out.println("clicked cell " + position + ": " + hotProxyArea.getItemAt(position).getName()));

        JsonObject module = new JsonObject();
        module.addProperty("moduleTitle", "Jigsaw");
        // The file's text goes in unparsed, because HomePickData keeps module data as a JSON
        // string.
        module.addProperty("moduleDataJsonStr",
                new String(Files.readAllBytes(Paths.get("example/module-data.json")), StandardCharsets.UTF_8));
        // Gson maps the JsonObject tree straight onto HomePickData's fields, without writing it
        // out as text first.
        HomePickData data = gson.fromJson(module, HomePickData.class);
        JigsawPuzzleStyle2View style2 = new JigsawPuzzleStyle2View(activity);
        // style2 gets 2 here, which the tests also pass to it as the grid's span count.
        style2.bindData(data, 2);
        JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
        style3.bindData(data, 1);
        JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
        style4.bindData(data, 2);

        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(hotProxyArea);
        page.addView(style2);
        page.addView(style3);
        page.addView(style4);
        activity.setContentView(page);
        // Layout and Glide's posted work only run when the paused main looper is idled; without
        // this, the hot proxy area has no children to read.
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < hotProxyArea.getChildCount(); i++) {
            // Every cell layout is expected to hold a tv_label view; without one, label would be
            // null.
            TextView label = hotProxyArea.getChildAt(i).findViewById(R.id.tv_label);
            System.out.println("cell " + i + " label: " + label.getText());
        }
        // Clicking the cell at index 1 runs the listener set above.
        hotProxyArea.getChildAt(1).performClick();

        style3.findViewById(R.id.img2).performClick();
        // Prints the first line logged under TrackUtils.TAG, so the img2 click must have logged at
        // least one line.
        System.out.println("tracked: " + ShadowLog.getLogsForTag(TrackUtils.TAG).get(0).msg);
        // Pops the Intent the banner click started, so intent is null unless that click started an
        // activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        System.out.println("jump: " + intent.getAction() + " " + intent.getDataString()
                + " jump_type=" + intent.getIntExtra(JumpNavigator.EXTRA_JUMP_TYPE, 0)
                + " extra_info=" + intent.getStringExtra(JumpNavigator.EXTRA_INFO));

        // The tip takes exactly one value, here 50 points.
        System.out.println(String.format(PointHelpTexts.shareRewardTip, 50));
    }
}
