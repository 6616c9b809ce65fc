// Stand-in for the MiPush SDK's MiPushMessage (com.xiaomi.mipush.sdk), a service that is not served:
// the message content the receiver reads.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
