package com.cynefen.up.util.anim;

/**
 * How a view comes in or goes out: None shows or hides it at once, Fly slides it in from below
 * while fading in, and out the same way.
 */
public enum AnimationType {
    None,
    Fly
}
