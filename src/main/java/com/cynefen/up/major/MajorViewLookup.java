package com.cynefen.up.major;

import com.c.a.a.x;

/**
 * Its getType() types the registered MajorView object.
 */
public final class MajorViewLookup extends x<MajorContract.MajorView> {
    MajorViewLookup() {}
}
