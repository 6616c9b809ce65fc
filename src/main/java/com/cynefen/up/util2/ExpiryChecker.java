/*
 * Time helpers on epoch milliseconds: they read the current time, test whether a timestamp lies in
 * the future, and convert a timestamp to a Date. One shared instance is created when the class
 * loads and is published through instance.
 */
package com.cynefen.up.util2;

import java.util.Calendar;
import java.util.Date;

public final class ExpiryChecker {
    public static ExpiryChecker instance = null;

    public final long now() {
        return (new Date()).getTime();
    }

    public final boolean isAfterNow(long $this$isAfterNow) {
        // Strictly greater, so a timestamp equal to the current millisecond counts as not after
        // now.
        return $this$isAfterNow > this.now();
    }

    public final Date toDate(long $this$toDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis($this$toDate);
        Date time = calendar.getTime();
        return time;
    }

    private ExpiryChecker() {
        instance = (ExpiryChecker)this;
    }

    static {
        new ExpiryChecker();
    }
}
