package com.cynefen.up.favorite;

import com.c.a.a.x;
import com.cynefen.up.data.source.JobService;

/**
 * Key the adapter factory uses to look up JobService; its constructor is package-private.
 */
public final class PresenterJobServiceKey extends x<JobService> {
    PresenterJobServiceKey() {}
}
