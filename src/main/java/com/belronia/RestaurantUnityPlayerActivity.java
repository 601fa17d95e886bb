/*
 * Asks for the phone-state permission as the activity starts and reports the outcome to Unity. If
 * the permission is already held, Unity is told straight away. Otherwise the system asks the user
 * and delivers the answer to onRequestPermissionsResult under request code 1. Every notice passes
 * through SendMessageToUnity, which joins a tag and a payload as "tag:payload" and calls
 * ReceiveAppMessage on the GameFramework object. Ad results use the same channel with the tag
 * "ad".
 */
package com.belronia;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belronia.idleisland.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

public class RestaurantUnityPlayerActivity extends UnityPlayerActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback {
    private static final String TAG = "Restaurant";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate: RestaurantUnityPlayerActivity");

        requestReadPhoneState();
    }

    private void requestReadPhoneState() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        Log.d(TAG, "requestReadPhoneState, permissionCheck: " + permissionCheck);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the check in onRequestPermissionsResult, or the answer is
            // never forwarded to Unity.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            NotifyUnityReadPhoneStatePermission(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A cancelled request delivers empty arrays
        Log.d(TAG, "onRequestPermissionsResult: " + (permissions.length > 0 ? permissions[0] : "")
                + " " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : ""));
        if (requestCode == 1) {
            // Empty grantResults count as denied, so a cancelled dialog sends "permission:false".
            NotifyUnityReadPhoneStatePermission(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void NotifyUnityReadPhoneStatePermission(boolean granted) {
        SendMessageToUnity("permission", granted ? "true" : "false");
    }

    private void SendMessageToUnity(String tag, String message) {
        // For example, a granted permission arrives in Unity as the single string
        // "permission:true".
        UnityPlayer.UnitySendMessage("GameFramework", "ReceiveAppMessage", tag + ":" + message);
    }

    /**
     * Package-private, so same-package code can forward an ad result, sent as "ad:" followed by
     * the message.
     */
    void SendVideoPlayCompetedMessageToUnity(String message) {
        SendMessageToUnity("ad", message);
    }
}
