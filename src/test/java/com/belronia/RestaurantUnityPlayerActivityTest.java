/*
 * Launches RestaurantUnityPlayerActivity under Robolectric from the app's launch intent and checks
 * which messages it sends to Unity. The stub UnityPlayer logs each message under the tag Unity, so
 * every assertion compares the whole ordered list read back by sent().
 */
package com.belronia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RestaurantUnityPlayerActivityTest {
    static final String PHONE = "android.permission.READ_PHONE_STATE";

    RestaurantUnityPlayerActivity launch(boolean granted) {
        var app = RuntimeEnvironment.getApplication();
        // Granting before the activity is built lets it see the permission during creation.
        if (granted) shadowOf(app).grantPermissions(PHONE);
        var intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry points at another activity.
        assertEquals(RestaurantUnityPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RestaurantUnityPlayerActivity.class, intent).setup().get();
    }

    // What the game's GameFramework received.
    static String sent() {
        var logs = ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).toList();
        // A stub call with GameFramework, ReceiveAppMessage and permission:true yields
        // [permission:true].
        return logs.toString().replace("GameFramework ReceiveAppMessage ", "");
    }

    @Test
    public void launchShowsPlayerAndSendsGrantedPermission() {
        var activity = launch(true);
        assertTrue(activity.getApplication() instanceof RestaurantApplication);
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals("[permission:true]", sent());
    }

    @Test
    public void permissionRequestAnswers() {
        var activity = launch(false);
        var request = shadowOf(activity).getLastRequestedPermission();
        // Concatenation checks request code 1 and the permission name in one assertion.
        assertEquals(1 + PHONE, request.requestCode + request.requestedPermissions[0]);
        // Request code 2 was never used by the activity.
        activity.onRequestPermissionsResult(2, new String[]{PHONE}, new int[]{0});
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        // 0 equals PackageManager.PERMISSION_GRANTED, so this matching answer should produce the
        // final permission:true.
        activity.onRequestPermissionsResult(1, new String[]{PHONE}, new int[]{0});
        assertEquals("[permission:false, permission:true]", sent());
    }

    @Test
    public void adVideoSendsMessage() {
        launch(false).SendVideoPlayCompetedMessageToUnity("done");
        assertEquals("[ad:done]", sent());
    }
}
