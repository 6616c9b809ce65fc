package com.cynefen.up.major;

import com.c.a.a.x;
import com.cynefen.up.data.source.MajorService;

/**
 * Its getType() types the registered MajorService factory.
 */
public final class MajorServiceLookup extends x<MajorService> {
    MajorServiceLookup() {}
}
