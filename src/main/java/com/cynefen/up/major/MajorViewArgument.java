package com.cynefen.up.major;

import com.c.a.a.x;

/**
 * Key used to look up the view when the adapter factory runs.
 */
public final class MajorViewArgument extends x<MajorContract.MajorView> {
    MajorViewArgument() {}
}
