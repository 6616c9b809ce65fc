package com.cynefen.up.major;

import com.c.a.a.x;

/**
 * Its getType() types the factory registered under the presenter binding.
 */
public final class MajorAdapterBinding extends x<MajorAdapter> {
    MajorAdapterBinding() {}
}
