/*
 * Builds a view Intent whose data is the jump value, adds the jump type and caller's extra info as
 * extras, and starts it.
 */
package com.ralrevo.shoppingguide.util.routing.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dtk.lib_base.entity.JumpBean;

/**
 * Opens a jump from the given Activity. The app's destination pages are not part of this project:
 * the jump is a view Intent on the jump value, carrying the jump type and the extra info.
 */
public class JumpNavigator {

    public static final String EXTRA_JUMP_TYPE = "jump_type";
    public static final String EXTRA_INFO = "extra_info";

    public static void jump(Activity activity, JumpBean jumpBean, String extraInfo) {
        // The value is parsed as a URI as it stands, so a goods id such as 1002 gives the data
        // string "1002" with no scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpBean.getJump_value()));
        intent.putExtra(EXTRA_JUMP_TYPE, jumpBean.getJump_type());
        // The tests read this extra as the JSON text made by TrackUtils.buildExtraInfo.
        intent.putExtra(EXTRA_INFO, extraInfo);
        activity.startActivity(intent);
    }
}
