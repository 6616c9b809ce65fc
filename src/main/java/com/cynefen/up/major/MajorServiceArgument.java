package com.cynefen.up.major;

import com.c.a.a.x;
import com.cynefen.up.data.source.MajorService;

/**
 * Key used to look up MajorService when the adapter factory runs.
 */
public final class MajorServiceArgument extends x<MajorService> {
    MajorServiceArgument() {}
}
