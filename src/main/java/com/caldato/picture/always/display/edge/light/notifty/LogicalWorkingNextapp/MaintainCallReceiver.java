/*
 * Broadcast receiver that turns phone-state broadcasts into call start and end events and records
 * through BlockerPrefs whether a call is active. It keeps the previous call state and the call
 * direction in static fields, so each broadcast is read relative to the one before it.
 * Outgoing-call broadcasts are read but change no state; only phone-state broadcasts drive the
 * transitions.
 */
package com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp;

import app.settings.BlockerPrefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Date;

public class MaintainCallReceiver extends BroadcastReceiver {
    /**
     * Starts idle, so a first idle broadcast is dropped as a repeat.
     */
    public static int lastCallState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Direction of the current or last call; set on ringing or off-hook and read when the call
     * goes idle.
     */
    public static boolean isIncoming;


    public final void handleCallState(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {

            // Outgoing call
            intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");

        } else {

            // Phone state change
            String phoneState = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String phoneNumber = intent.getExtras().getString("incoming_number");
            // A state string that matches none of the three cases below is treated as idle.
            int callState = TelephonyManager.CALL_STATE_IDLE;


            if (phoneState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {

                callState = TelephonyManager.CALL_STATE_IDLE;

            } else if (phoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {

                callState = TelephonyManager.CALL_STATE_OFFHOOK;

            } else if (phoneState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

                callState = TelephonyManager.CALL_STATE_RINGING;
            }
            
            

            
            // A repeated broadcast for the same state is dropped without touching lastCallState or
            // the stored flag.
            if ((lastCallState == callState)) {

                return;
            }

            switch (callState) {

                case TelephonyManager.CALL_STATE_RINGING:

                    isIncoming = true;
                    Date callStartTime = new Date();
                    Log.i("iaminc", " onIncomingCallStarted ");
                    
                    BlockerPrefs blockerPrefs = new BlockerPrefs(context);
                    // The call is marked active as soon as the phone rings, before it is answered.
                    BlockerPrefs.setCallActive(true);
                    
                    
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:

                    //Device call state: Off-hook. At least one call exists that is dialing, active, or on hold, and no calls are ringing or waiting.
                    if (lastCallState != TelephonyManager.CALL_STATE_RINGING) {

                        // Off-hook that was not preceded by ringing means the user dialed out.
                        isIncoming = false;
                        callStartTime = new Date();
                        Log.i("iaminc", " onOutgoingCallStarted ");
                        
                        BlockerPrefs blockerPrefs2 = new BlockerPrefs(context);
                        BlockerPrefs.setCallActive(true);
                        
                    } else {

                        // Ringing followed by off-hook is an answered call; the active flag was
                        // already set when it rang, so only the direction is kept.
                        isIncoming = true;
                        callStartTime = new Date();
                        Log.i("iaminc", " onCallAnswered ");
                        
                      
                    }

                    break;

                // Idle ends whatever came before. Going straight from ringing to idle is a missed
                // call; otherwise isIncoming picks incoming or outgoing end, and each branch
                // clears the active flag.
                case TelephonyManager.CALL_STATE_IDLE:

                    //Device call state: No activity.

                    if (lastCallState == TelephonyManager.CALL_STATE_RINGING) {

                        //Ring but no pickup-  a miss
                        Log.i("iaminc", " onMissedCall ");

                        BlockerPrefs blockerPrefs4 = new BlockerPrefs(context);
                        BlockerPrefs.setCallActive(false);
                    }
                    else if (isIncoming) {

                        // For example, the sequence idle, ringing, off-hook, idle logs incoming
                        // started, then call answered, then reaches this branch as incoming ended
                        // because lastCallState is off-hook.
                        callStartTime = new Date();
                        Log.i("iaminc", " onIncomingCallEnded ");

                        BlockerPrefs blockerPrefs3 = new BlockerPrefs(context);
                        BlockerPrefs.setCallActive(false);
                    }
                    else {
                        callStartTime = new Date();
                        Log.i("iaminc", " onOutgoingCallEnded ");

                        BlockerPrefs blockerPrefs4 = new BlockerPrefs(context);
                        BlockerPrefs.setCallActive(false);
                    }

                    break;
            }
            // Saved only after a real change, giving the next broadcast its previous state.
            lastCallState = callState;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Proper handling of outgoing and incoming phone call
        handleCallState(context, intent);
    }

}
