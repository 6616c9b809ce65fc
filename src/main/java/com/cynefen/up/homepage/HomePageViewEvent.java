/*
 * An immutable pair of tab position and a start flag. HomePageActivity posts it on the default
 * EventBus when a tab gains or loses view, and consumes it in its own onEvent. Equality and
 * hashing cover both fields.
 */
package com.cynefen.up.homepage;

public final class HomePageViewEvent {
    private final int position;
    private final boolean start;

    public HomePageViewEvent(int position, boolean start) {
        this.position = position;
        this.start = start;
    }

    public final int getPosition() {
        return position;
    }

    public final boolean isStart() {
        return start;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HomePageViewEvent)) {
                return false;
            }
            HomePageViewEvent event = (HomePageViewEvent) other;
            if (position != event.position || start != event.start) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Position 1 with start set to true hashes to 1 * 31 + 1 = 32.
        return position * 31 + (start ? 1 : 0);
    }

    @Override
    public String toString() {
        return "HomePageViewEvent(position=" + position + ", start=" + start + ")";
    }
}
