/*
 * Drives the three jigsaw views under Robolectric with banner modules whose images point at an
 * ImageServer. It checks which banners each view loads, how style2 lays out its grid, and that a
 * goods banner click logs one tracking line and starts one view Intent. It also covers other jump
 * types, banners with no jump, module data without banners, and where setBackgroundColor lands.
 * Each test instance gets its own Activity and server, and the server is closed after each test.
 */
package com.ralrevo.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrevo.shoppingguide.page.index.home.obj.HomePickData;
import com.ralrevo.shoppingguide.util.routing.jump.JumpNavigator;
import com.ralrevo.shoppingguide.util.tracking.common.event.TrackUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ImageServer server;

    public JigsawPuzzleViewsTest() throws Exception {
        // Starting the server in the constructor gives every test method a fresh server and a
        // fresh list of recorded paths.
        server = new ImageServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static HomePickData module(String moduleDataJson) {
        JsonObject module = new JsonObject();
        module.addProperty("moduleTitle", "拼图");
        module.addProperty("moduleDataJsonStr", moduleDataJson);
        // Going through a JsonObject lets moduleDataJsonStr hold any text, including invalid JSON
        // or an empty string.
        return new Gson().fromJson(module, HomePickData.class);
    }

    /** Banner i has image /i.png and jumps to goods 100i. */
    private HomePickData goodsBanners(int count) {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // For count 2 this builds
            // {bannerItemList:[{bannerImgUrl:'…/1.png',jumpBean:{jump_type:1,jump_value:'1001'}},{bannerImgUrl:'…/2.png',jumpBean:{jump_type:1,jump_value:'1002'}}]};
            // jump type 1 is the one the views track as goods.
            items.append(i > 1 ? "," : "").append("{bannerImgUrl:'").append(server.url("/" + i + ".png"))
                    .append("',jumpBean:{jump_type:1,jump_value:'100").append(i).append("'}}");
        }
        return module("{bannerItemList:[" + items + "]}");
    }

    private <T extends View> T show(T view) {
        // Attaching the view to the Activity lets it be laid out once the looper idles; views that
        // are never shown are only bound.
        activity.setContentView(view);
        return view;
    }

    private void assertTrackedAndJumped(View image, int slot) {
        // slot is the banner's 1-based number, and it must match the one the clicked view shows.
        image.performClick();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TrackUtils.TAG);
        // Exactly one line means this click logged once and nothing earlier in the test logged
        // under the tag.
        assertEquals(1, logs.size());
        // For a goods jump, the properties hold only gid, which is the jump value; the event name
        // ends with the slot number.
        assertEquals("event_type=click event_name=首页轮播banner" + slot + " page_path=首页/首页顶部分类1 item_type=goods"
                + " properties={gid=100" + slot + "}", logs.get(0).msg);
        // This pops the Intent, so each click's Intent is read once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The data string is the raw jump value, e.g. "1002".
        assertEquals("100" + slot, intent.getDataString());
        // The extra info is parsed as JSON and only page_path and event_name are checked; flag is
        // not.
        JsonObject extraInfo = JsonParser.parseString(intent.getStringExtra(JumpNavigator.EXTRA_INFO)).getAsJsonObject();
        assertEquals("首页/首页顶部分类1", extraInfo.get("page_path").getAsString());
        assertEquals("首页轮播banner" + slot, extraInfo.get("event_name").getAsString());
    }

    @Test
    public void style3ShowsTheFirstThreeBannersAndTracksAClick() throws Exception {
        JigsawPuzzleStyle3View view = show(new JigsawPuzzleStyle3View(activity));
        view.bindData(goodsBanners(4), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Four banners are given but only three are requested, so style3 shows the first three and
        // ignores the rest.
        assertEquals(Arrays.asList("/1.png", "/2.png", "/3.png"), server.await(3));
        assertTrackedAndJumped(view.img2, 2);
    }

    @Test
    public void style4ShowsFourBannersAndTracksTheFourth() throws Exception {
        JigsawPuzzleStyle4View view = show(new JigsawPuzzleStyle4View(activity));
        view.bindData(goodsBanners(5), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Of five banners, only the first four are loaded.
        assertEquals(Arrays.asList("/1.png", "/2.png", "/3.png", "/4.png"), server.await(4));
        assertTrackedAndJumped(view.img4, 4);
    }

    @Test
    public void style2ShowsBannersInAGridAndTracksAClick() throws Exception {
        JigsawPuzzleStyle2View view = show(new JigsawPuzzleStyle2View(activity));
        view.bindData(goodsBanners(3), 2);
        // Binding twice must still leave a single item decoration, as the next assertion checks,
        // so a rebind adds no more spacing.
        view.bindData(goodsBanners(3), 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, view.recyclerView.getItemDecorationCount());
        assertEquals(3, view.recyclerView.getChildCount());
        View first = view.recyclerView.getChildAt(0);
        View second = view.recyclerView.getChildAt(1);
        View third = view.recyclerView.getChildAt(2);
        // With span count 2, the first two cells share a row and the third wraps to column 0 of
        // the next row.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());
        assertEquals(first.getLeft(), third.getLeft());
        assertTrue(third.getTop() >= first.getBottom());
        assertEquals(Arrays.asList("/1.png", "/2.png", "/3.png"), server.await(3));
        // The cell itself is the image, so clicking the second cell tracks banner 2.
        assertTrackedAndJumped(second, 2);
    }

    @Test
    public void otherJumpTypesAreNormalAndBannersWithoutJumpDoNothing() {
        JigsawPuzzleStyle3View view = show(new JigsawPuzzleStyle3View(activity));
        // Banner 1 has jump type 2 and an https value; banner 2 has no jumpBean.
        view.bindData(module("{bannerItemList:[{bannerImgUrl:'" + server.url("/1.png")
                + "',jumpBean:{jump_type:2,jump_value:'https://shop.test/a'}},{bannerImgUrl:'" + server.url("/2.png") + "'}]}"), 0);

        view.img2.performClick();
        assertTrue(ShadowLog.getLogsForTag(TrackUtils.TAG).isEmpty());
        // A banner with no jump neither logs nor starts an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        view.img1.performClick();
        String line = ShadowLog.getLogsForTag(TrackUtils.TAG).get(0).msg;
        // The trailing space makes sure item_type is exactly normal.
        assertTrue(line, line.contains("event_name=首页轮播banner1 page_path=首页/首页顶部分类1 item_type=normal "));
        // For jump types other than 1, the properties carry the jump's type and value instead of
        // gid.
        assertTrue(line, line.contains("jump_type=2") && line.contains("jump_value=https://shop.test/a"));
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra(JumpNavigator.EXTRA_JUMP_TYPE, 0));
    }

    @Test
    public void moduleDataWithoutBannersLeavesTheViewsUnbound() throws Exception {
        JigsawPuzzleStyle2View style2 = show(new JigsawPuzzleStyle2View(activity));
        JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
        JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
        // The three cases are empty text, which Gson reads as null, text that does not parse, and
        // an empty list; none of them may throw or bind anything.
        for (String json : new String[]{"", "not json", "{bannerItemList:[]}"}) {
            style2.bindData(module(json), 2);
            style3.bindData(module(json), 0);
            style4.bindData(module(json), 0);
        }
        // style2 never gets an adapter, style3 and style4 get no click listeners, and no image is
        // requested.
        assertNull(style2.recyclerView.getAdapter());
        assertFalse(style3.img1.hasOnClickListeners());
        assertFalse(style4.img1.hasOnClickListeners());
        // await(0) waits only the final 300 ms and must find no requests.
        assertTrue(server.await(0).isEmpty());
    }

    @Test
    public void setBackgroundColorColoursTheInnerRoot() {
        JigsawPuzzleStyle2View style2 = new JigsawPuzzleStyle2View(activity);
        JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(activity);
        JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(activity);
        style2.setBackgroundColor(Color.RED);
        style3.setBackgroundColor(Color.RED);
        style4.setBackgroundColor(Color.RED);
        // setBackgroundColor colours the inner root view, and style2's own background stays null.
        assertEquals(Color.RED, ((ColorDrawable) style2.root.getBackground()).getColor());
        assertEquals(Color.RED, ((ColorDrawable) style3.root.getBackground()).getColor());
        assertEquals(Color.RED, ((ColorDrawable) style4.root.getBackground()).getColor());
        assertNull(style2.getBackground());
    }
}
