package com.cynefen.up.major;

import com.c.a.a.x;
import com.cynefen.up.data.source.MajorService;

/**
 * Binding under which the MajorService factory is registered.
 */
public final class MajorServiceBinding extends x<MajorService> {
    MajorServiceBinding() {}
}
