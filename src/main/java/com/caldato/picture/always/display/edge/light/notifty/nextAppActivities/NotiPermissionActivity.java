/*
 * Guides the user through granting notification-listener access and overlay permission. onCreate
 * plays the entry animations and wires one arrow image to ButtonClickListener. Results arrive by
 * request code: code 10 checks that the notification listener service is running, and code 200
 * checks overlay permission. Each success posts a NotiPermissionRunnable after 100 ms. When
 * overlay permission is still missing, after either an activity result or a runtime permission
 * result, showOverlayPermissionDialog asks again.
 */
package com.caldato.picture.always.display.edge.light.notifty.nextAppActivities;

import app.jalnetor.ui.NotiPermissionRunnable;
import app.jalnetor.ui.OverlayDialogListener;

import app.locale.LocaleContextWrapper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;

import app.colorpicker.ButtonClickListener;

public class NotiPermissionActivity extends AppCompatActivity {
    public static final int IDLE_CODE = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted. Access counts as granted only when NotiServiceListner
        // appears among the running services, matched by class name.
        if (requestCode == 10) {
            for (ActivityManager.RunningServiceInfo service : ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
                if (NotiServiceListner.class.getName().equals(service.service.getClassName())) {
                    // Codes 0 and 1 tell the two follow-ups apart. Both run 100 ms later on this
                    // thread's looper, after this callback has returned.
                    new Handler().postDelayed(new NotiPermissionRunnable(this, 0), 100);
                    return;
                }
            }
            // Reached when no running service matches, so the user stays on this screen and sees a
            // reminder.
            Toast.makeText(getApplicationContext(), "please allow Notification permission", Toast.LENGTH_SHORT).show();
            return;
        }
        if (requestCode == 200) {
            if (Settings.canDrawOverlays(this)) {
                new Handler().postDelayed(new NotiPermissionRunnable(this, 1), 100);
            } else {
                showOverlayPermissionDialog();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notiaccess);
        TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hd);
        TranslateAnimation translateAnimation2 = (TranslateAnimation)
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.put_down);
        TranslateAnimation translateAnimation3 = (TranslateAnimation) AnimationUtils.loadAnimation(getApplicationContext(), R.anim.side_hands);
        TranslateAnimation translateAnimation4 = (TranslateAnimation)
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.down_text);
        TranslateAnimation translateAnimation5 = (TranslateAnimation)
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_arrow);
        TranslateAnimation translateAnimation6 = (TranslateAnimation)
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_arrow);
        // setAttaches each animation to its view so it runs when that view is drawn, which on this
        // first layout is as the screen appears.
        findViewById(R.id.imageView054).setAnimation(translateAnimation);
        findViewById(R.id.textView073).setAnimation(translateAnimation2);
        findViewById(R.id.textView01).setAnimation(translateAnimation4);
        findViewById(R.id.imageView042).setAnimation(translateAnimation5);
        findViewById(R.id.imageView045).setAnimation(translateAnimation6);
        findViewById(R.id.imageView045).setOnClickListener(new ButtonClickListener(this, 5));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns without action when the request was cancelled, which gives empty results, or
        // when the first permission was not granted. A grant result of 0 means granted.
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            return;
        }
        // The runtime permission alone is not enough. The screen closes only when drawing over
        // other apps is also allowed.
        if (Settings.canDrawOverlays(this)) {
            finish();
        } else {
            showOverlayPermissionDialog();
        }
    }

    /**
     * Ok and No both go to OverlayDialogListener, told apart by 0 and 1. The dialog can also be
     * dismissed with back or a tap outside it.
     */
    public final void showOverlayPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please enable Draw Overlay over other apps permission." + "We need this for Edge light feature which will enable us to show Edge light on your screen corners.");
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", new OverlayDialogListener(this, 0));
        builder.setNegativeButton("No", new OverlayDialogListener(this, 1));
        builder.create().show();
    }
}
