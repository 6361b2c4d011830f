/*
 * Keeps a countdown lock per key that survives restarts: the start timestamp, the cycle length in
 * seconds and a free flag are written through PrefrenceManager under a prefix plus key. load
 * recomputes elapsed seconds from the stored start and reports LOCK while fewer than cycleTime
 * seconds have passed. runTimer adds a one-second java.util.Timer that ticks on the activity's UI
 * thread. It reports remaining and elapsed time to the TimerBankEvents handler until the cycle
 * ends and onUnlock fires. PrefrenceManager.setContext must already have been called.
 */
package com.cyrebex.android.utiles.helper;

import android.app.Activity;

import com.cyrebex.android.interfaces.TimerBankEvents;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class TimerBank {

    private static final String TimerPermisionIsFREE = "TimerPermisionIsFree";
    private static final String TimerPermisionStart = "TimerPermisionStart";
    private static final String TimerPermisionCycle = "TimerPermisionCycle";

    private long startTime;
    long passedTime;
    boolean isFree = false;
    int cycleTime;
    Activity activity;
    String key;
    LockStatus lockStatus;
    TimerBankEvents timerBankEvents;
    Timer timer;

    public enum LockStatus {
        LOCK, UNLOCK
    }

    /**
     * cycleTime is in seconds; load compares against this field, not the stored copy.
     */
    public TimerBank(Activity activity, String key, int cycleTime) {
        this.activity = activity;
        this.key = key;
        this.cycleTime = cycleTime;

        PrefrenceManager.write(TimerPermisionCycle + key, cycleTime + "");
        load();
    }

    public TimerBank setEventHandler(TimerBankEvents timerBankEvents) {
        this.timerBankEvents = timerBankEvents;
        return this;
    }

    public LockStatus getLockStatus() {
        load();
        return lockStatus;
    }

    /**
     * Cancels any running timer, clears the free flag and stores now as the start, so load reports
     * LOCK until cycleTime seconds pass.
     */
    public TimerBank setStartTime() {
        Cancel();
        setFree(false);
        startTime = new Date().getTime();
        PrefrenceManager.write(TimerPermisionStart + key, startTime + "");
        return this;
    }

    public boolean getFree() {
        load();
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
        PrefrenceManager.write(TimerPermisionIsFREE + key, isFree + "");
    }

    private void load() {

        String freeString = PrefrenceManager.read(TimerPermisionIsFREE + key);
        // A missing flag counts as free, so a key never set reads true.
        isFree = freeString == null || freeString.equals("true");

        String storedStart = PrefrenceManager.read(TimerPermisionStart + key);
        // With no stored start the lock is open, and startTime and passedTime keep their earlier
        // values.
        if (storedStart == null || storedStart.equals("")) {
            lockStatus = LockStatus.UNLOCK;
            return;
        }


        startTime = Long.parseLong(PrefrenceManager.read(TimerPermisionStart + key));

        // Whole elapsed seconds: a start 90,500 ms ago with cycleTime 60 gives passedTime 90, so
        // the lock is UNLOCK.
        passedTime = TimeUnit.MILLISECONDS.toSeconds(new Date().getTime() - startTime);
        if (passedTime >= cycleTime) {
            lockStatus = LockStatus.UNLOCK;
        } else {
            lockStatus = LockStatus.LOCK;
        }
    }

    public void Cancel() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Starts only when no timer exists, so repeated calls do not stack timers. passedTime is
     * seeded from startTime, which setStartTime or a stored start must have set first.
     */
    public void runTimer() {
        try {
            if (timer == null) {
                timer = new Timer();
                passedTime = TimeUnit.MILLISECONDS.toSeconds(new Date().getTime() - startTime);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Each tick adds one second instead of rereading the clock;
                                    // the first tick runs at once because the delay is 0.
                                    passedTime++;
                                    // Strict > means the handler sees a tick at passedTime ==
                                    // cycleTime, showing 00:00 remaining, before onUnlock fires.
                                    if (passedTime > cycleTime) {
                                        Cancel();
                                        // Cancel() stops the Timer and clears the field; cancel()
                                        // here is the TimerTask's own.
                                        cancel();
                                        lockStatus = LockStatus.UNLOCK;
                                        if (timerBankEvents != null) {
                                            timerBankEvents.onUnlock();
                                        }
                                    } else if(timerBankEvents != null) {
                                        timerBankEvents.onRemainLock(getRemainMinutes(),getRemainSeconds());
                                        timerBankEvents.onPassedLock(getPassedMinutes(),getPassedSeconds());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }, 0, 1 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With cycleTime 300 and passedTime 75, 225 s remain: "03" minutes and "45" seconds.
     */
    public String getRemainMinutes() {
        return makeFormat((int) (cycleTime - passedTime) / 60);
    }

    public String getRemainSeconds() {
        return makeFormat((int) (cycleTime - passedTime) % 60);
    }
    public String getPassedMinutes() {
        return makeFormat((int)passedTime / 60);
    }

    public String getPassedSeconds() {
        return makeFormat((int) passedTime % 60);
    }

    /**
     * True only strictly inside a cycle; passedTime 0, or at or past cycleTime, gives false.
     */
    public boolean isRemain() {
        return cycleTime - passedTime > 0 && passedTime > 0;
    }

    /**
     * Pads to two digits: 5 gives "05", 12 gives "12".
     */
    private String makeFormat(int period) {
        if (period < 10) {
            return "0"+period;
        } else {
            return "" + period;
        }
    }

}
