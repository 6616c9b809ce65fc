package com.cynefen.up.major;

import com.c.a.a.x;

/**
 * Binding under which the screen's given MajorView is registered.
 */
public final class MajorViewBinding extends x<MajorContract.MajorView> {
    MajorViewBinding() {}
}
