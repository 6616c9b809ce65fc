// Stand-in for the date formatting helper that Field calls under the short name
// b.InvitationMessagesAdapter: formats a date with a SimpleDateFormat pattern.
package b;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class InvitationMessagesAdapter {
    private InvitationMessagesAdapter() {
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
